package mobi.ixlarel.library.map;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_apartment = 2131231032;
        public static final int ic_home = 2131231057;
        public static final int ic_map_search = 2131231066;
        public static final int ic_menu = 2131231068;
        public static final int ic_star = 2131231097;
    }

    public static final class id {
        private id() {
        }


        public static final int adTemplateView = 2131361868;
        public static final int btnHome = 2131361932;
        public static final int btnLocation = 2131361933;
        public static final int btnSatelliteView = 2131361938;
        public static final int btnSearch = 2131361939;
        public static final int btnStar = 2131361943;
        public static final int btnToggle = 2131361945;
        public static final int btnTraffic = 2131361946;
        public static final int btnWork = 2131361948;
        public static final int divider = 2131362020;
        public static final int divider2 = 2131362021;
        public static final int include = 2131362166;
        public static final int lblTitle = 2131362187;
        public static final int map = 2131362205;
        public static final int map1 = 2131362206;
        public static final int map2 = 2131362207;
        public static final int map3 = 2131362208;
        public static final int mapMainMenu = 2131362209;
        public static final int map_constraint_layout = 2131362210;
        public static final int progressbar = 2131362414;
        public static final int status_bar_space = 2131362505;
        public static final int toggle_group_button = 2131362560;
        public static final int view_pager = 2131362589;
    }

    public static final class layout {
        private layout() {
        }

        public static final int multimap = 2131558565;
        public static final int map_base = 2131558502;
        public static final int map_basic = 2131558503;
        public static final int map_main_menu = 2131558504;
        public static final int map_page = 2131558505;
    }

    public static final class string {
        private string() {
        }

        public static final int menu_multimap = 2132017441;
        public static final int key_google_map_api = 2132017389;
        public static final int key_admob_native_banner_id_multimap = 2132017382;
        public static final int map_places_search_region = 2132017409;
        public static final int map_title = 2132017410;

        public static final int multimap_guidelines = 2132017506;
        public static final int multimap_guidelines_noted = 2132017507;
        public static final int multimap_guidelines_title = 2132017508;
    }

    public static final class style {
        private style() {
        }

        public static final int Widget_App_Button_OutlinedButton_IconOnly = 2132083524;
    }
}
