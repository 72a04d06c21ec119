package mobi.ixlarel.library.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_left = 2130772016;
        public static final int slide_in_right = 2130772017;
        public static final int slide_out_left = 2130772018;
        public static final int slide_out_right = 2130772019;

        private anim() {
        }
    }

    public static final class array {
        public static final int ar_hot_app_icons = 2130903044;
        public static final int ar_hot_app_names = 2130903045;
        public static final int ar_hot_app_packages = 2130903046;
        public static final int at_hot_app_icons = 2130903047;
        public static final int at_hot_app_names = 2130903048;
        public static final int at_hot_app_packages = 2130903049;
        public static final int au_hot_app_icons = 2130903050;
        public static final int au_hot_app_names = 2130903051;
        public static final int au_hot_app_packages = 2130903052;
        public static final int az_hot_app_icons = 2130903053;
        public static final int az_hot_app_names = 2130903054;
        public static final int az_hot_app_packages = 2130903055;
        public static final int be_hot_app_icons = 2130903056;
        public static final int be_hot_app_names = 2130903057;
        public static final int be_hot_app_packages = 2130903058;
        public static final int br_hot_app_icons = 2130903059;
        public static final int br_hot_app_names = 2130903060;
        public static final int br_hot_app_packages = 2130903061;
        public static final int by_hot_app_icons = 2130903062;
        public static final int by_hot_app_names = 2130903063;
        public static final int by_hot_app_packages = 2130903064;
        public static final int ca_hot_app_icons = 2130903065;
        public static final int ca_hot_app_names = 2130903066;
        public static final int ca_hot_app_packages = 2130903067;
        public static final int cn_hot_app_icons = 2130903068;
        public static final int cn_hot_app_names = 2130903069;
        public static final int cn_hot_app_packages = 2130903070;
        public static final int co_hot_app_icons = 2130903071;
        public static final int co_hot_app_names = 2130903072;
        public static final int co_hot_app_packages = 2130903073;
        public static final int cr_hot_app_icons = 2130903074;
        public static final int cr_hot_app_names = 2130903075;
        public static final int cr_hot_app_packages = 2130903076;
        public static final int cy_hot_app_icons = 2130903077;
        public static final int cy_hot_app_names = 2130903078;
        public static final int cy_hot_app_packages = 2130903079;
        public static final int cz_hot_app_icons = 2130903080;
        public static final int cz_hot_app_names = 2130903081;
        public static final int cz_hot_app_packages = 2130903082;
        public static final int de_hot_app_icons = 2130903083;
        public static final int de_hot_app_names = 2130903084;
        public static final int de_hot_app_packages = 2130903085;
        public static final int ec_hot_app_icons = 2130903086;
        public static final int ec_hot_app_names = 2130903087;
        public static final int ec_hot_app_packages = 2130903088;
        public static final int fi_hot_app_icons = 2130903091;
        public static final int fi_hot_app_names = 2130903092;
        public static final int fi_hot_app_packages = 2130903093;
        public static final int fr_hot_app_icons = 2130903094;
        public static final int fr_hot_app_names = 2130903095;
        public static final int fr_hot_app_packages = 2130903096;
        public static final int gr_hot_app_icons = 2130903097;
        public static final int gr_hot_app_names = 2130903098;
        public static final int gr_hot_app_packages = 2130903099;
        public static final int gy_hot_app_icons = 2130903100;
        public static final int gy_hot_app_names = 2130903101;
        public static final int gy_hot_app_packages = 2130903102;
        public static final int hk_hot_app_icons = 2130903103;
        public static final int hk_hot_app_names = 2130903104;
        public static final int hk_hot_app_packages = 2130903105;
        public static final int hr_hot_app_icons = 2130903109;
        public static final int hr_hot_app_names = 2130903110;
        public static final int hr_hot_app_packages = 2130903111;
        public static final int hu_hot_app_icons = 2130903112;
        public static final int hu_hot_app_names = 2130903113;
        public static final int hu_hot_app_packages = 2130903114;
        public static final int ie_hot_app_icons = 2130903115;
        public static final int ie_hot_app_names = 2130903116;
        public static final int ie_hot_app_packages = 2130903117;
        public static final int il_hot_app_icons = 2130903118;
        public static final int il_hot_app_names = 2130903119;
        public static final int il_hot_app_packages = 2130903120;
        public static final int in_hot_app_icons = 2130903121;
        public static final int in_hot_app_names = 2130903122;
        public static final int in_hot_app_packages = 2130903123;
        public static final int is_hot_app_icons = 2130903124;
        public static final int is_hot_app_names = 2130903125;
        public static final int is_hot_app_packages = 2130903126;
        public static final int it_hot_app_icons = 2130903127;
        public static final int it_hot_app_names = 2130903128;
        public static final int it_hot_app_packages = 2130903129;
        public static final int jp_hot_app_icons = 2130903130;
        public static final int jp_hot_app_names = 2130903131;
        public static final int jp_hot_app_packages = 2130903132;
        public static final int kh_hot_app_icons = 2130903133;
        public static final int kh_hot_app_names = 2130903134;
        public static final int kh_hot_app_packages = 2130903135;
        public static final int kr_hot_app_icons = 2130903136;
        public static final int kr_hot_app_names = 2130903137;
        public static final int kr_hot_app_packages = 2130903138;
        public static final int kz_hot_app_icons = 2130903139;
        public static final int kz_hot_app_names = 2130903140;
        public static final int kz_hot_app_packages = 2130903141;
        public static final int lb_hot_app_icons = 2130903142;
        public static final int lb_hot_app_names = 2130903143;
        public static final int lb_hot_app_packages = 2130903144;
        public static final int lk_hot_app_icons = 2130903145;
        public static final int lk_hot_app_names = 2130903146;
        public static final int lk_hot_app_packages = 2130903147;
        public static final int lt_hot_app_icons = 2130903148;
        public static final int lt_hot_app_names = 2130903149;
        public static final int lt_hot_app_packages = 2130903150;
        public static final int lu_hot_app_icons = 2130903151;
        public static final int lu_hot_app_names = 2130903152;
        public static final int lu_hot_app_packages = 2130903153;
        public static final int lv_hot_app_icons = 2130903154;
        public static final int lv_hot_app_names = 2130903155;
        public static final int lv_hot_app_packages = 2130903156;
        public static final int mw_hot_app_icons = 2130903157;
        public static final int mw_hot_app_names = 2130903158;
        public static final int mw_hot_app_packages = 2130903159;
        public static final int mx_hot_app_icons = 2130903160;
        public static final int mx_hot_app_names = 2130903161;
        public static final int mx_hot_app_packages = 2130903162;
        public static final int my_hot_app_icons = 2130903163;
        public static final int my_hot_app_names = 2130903164;
        public static final int my_hot_app_packages = 2130903165;
        public static final int ng_hot_app_icons = 2130903166;
        public static final int ng_hot_app_names = 2130903167;
        public static final int ng_hot_app_packages = 2130903168;
        public static final int nl_hot_app_icons = 2130903169;
        public static final int nl_hot_app_names = 2130903170;
        public static final int nl_hot_app_packages = 2130903171;
        public static final int no_hot_app_icons = 2130903172;
        public static final int no_hot_app_names = 2130903173;
        public static final int no_hot_app_packages = 2130903174;
        public static final int nz_hot_app_icons = 2130903175;
        public static final int nz_hot_app_names = 2130903176;
        public static final int nz_hot_app_packages = 2130903177;
        public static final int pa_hot_app_icons = 2130903178;
        public static final int pa_hot_app_names = 2130903179;
        public static final int pa_hot_app_packages = 2130903180;
        public static final int ph_hot_app_icons = 2130903181;
        public static final int ph_hot_app_names = 2130903182;
        public static final int ph_hot_app_packages = 2130903183;
        public static final int pt_hot_app_icons = 2130903184;
        public static final int pt_hot_app_names = 2130903185;
        public static final int pt_hot_app_packages = 2130903186;
        public static final int ro_hot_app_icons = 2130903187;
        public static final int ro_hot_app_names = 2130903188;
        public static final int ro_hot_app_packages = 2130903189;
        public static final int rs_hot_app_icons = 2130903190;
        public static final int rs_hot_app_names = 2130903191;
        public static final int rs_hot_app_packages = 2130903192;
        public static final int ru_hot_app_icons = 2130903193;
        public static final int ru_hot_app_names = 2130903194;
        public static final int ru_hot_app_packages = 2130903195;
        public static final int sg_hot_app_icons = 2130903196;
        public static final int sg_hot_app_names = 2130903197;
        public static final int sg_hot_app_packages = 2130903198;
        public static final int si_hot_app_icons = 2130903199;
        public static final int si_hot_app_names = 2130903200;
        public static final int si_hot_app_packages = 2130903201;
        public static final int sk_hot_app_icons = 2130903202;
        public static final int sk_hot_app_names = 2130903203;
        public static final int sk_hot_app_packages = 2130903204;
        public static final int tr_hot_app_icons = 2130903206;
        public static final int tr_hot_app_names = 2130903207;
        public static final int tr_hot_app_packages = 2130903208;
        public static final int tw_hot_app_icons = 2130903209;
        public static final int tw_hot_app_names = 2130903210;
        public static final int tw_hot_app_packages = 2130903211;
        public static final int ua_hot_app_icons = 2130903212;
        public static final int ua_hot_app_names = 2130903213;
        public static final int ua_hot_app_packages = 2130903214;
        public static final int uk_hot_app_icons = 2130903215;
        public static final int uk_hot_app_names = 2130903216;
        public static final int uk_hot_app_packages = 2130903217;
        public static final int us_hot_app_icons = 2130903218;
        public static final int us_hot_app_names = 2130903219;
        public static final int us_hot_app_packages = 2130903220;
        public static final int uy_hot_app_icons = 2130903221;
        public static final int uy_hot_app_names = 2130903222;
        public static final int uy_hot_app_packages = 2130903223;
        public static final int uz_hot_app_icons = 2130903224;
        public static final int uz_hot_app_names = 2130903225;
        public static final int uz_hot_app_packages = 2130903226;
        public static final int za_hot_app_icons = 2130903227;
        public static final int za_hot_app_names = 2130903228;
        public static final int za_hot_app_packages = 2130903229;
        public static final int zw_hot_app_icons = 2130903230;
        public static final int zw_hot_app_names = 2130903231;
        public static final int zw_hot_app_packages = 2130903232;
        public static final int app_names = 2130903042;
        public static final int app_pkgs = 2130903043;
        public static final int hot_app_icons = 2130903106;
        public static final int hot_app_names = 2130903107;
        public static final int hot_app_packages = 2130903108;
        public static final int top_menus = 2130903205;

        private array() {
        }
    }

    public static final class attr {
        public static final int fab_addButtonColorNormal = 2130969103;
        public static final int fab_addButtonColorPressed = 2130969104;
        public static final int fab_addButtonPlusIconColor = 2130969105;
        public static final int fab_addButtonSize = 2130969106;
        public static final int fab_addButtonStrokeVisible = 2130969107;
        public static final int fab_colorDisabled = 2130969108;
        public static final int fab_colorNormal = 2130969109;
        public static final int fab_colorPressed = 2130969110;
        public static final int fab_expandDirection = 2130969111;
        public static final int fab_icon = 2130969112;
        public static final int fab_labelStyle = 2130969113;
        public static final int fab_labelsPosition = 2130969114;
        public static final int fab_menu_icon = 2130969115;
        public static final int fab_plusIconColor = 2130969116;
        public static final int fab_size = 2130969117;
        public static final int fab_stroke_visible = 2130969118;
        public static final int fab_title = 2130969119;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099695;
        public static final int black_semi_transparent = 2131099696;
        public static final int blue_semi_transparent = 2131099697;
        public static final int blue_semi_transparent_pressed = 2131099698;
        public static final int colorSecondaryLight = 2131099717;
        public static final int half_black = 2131099810;
        public static final int ic_launcher_background = 2131099813;
        public static final int pink = 2131100471;
        public static final int pink_pressed = 2131100472;
        public static final int purple_200 = 2131100505;
        public static final int purple_500 = 2131100506;
        public static final int purple_700 = 2131100507;
        public static final int teal_200 = 2131100863;
        public static final int teal_700 = 2131100864;
        public static final int white = 2131100867;
        public static final int white_pressed = 2131100868;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int fab_actions_spacing = 2131165388;
        public static final int fab_icon_size = 2131165389;
        public static final int fab_labels_margin = 2131165390;
        public static final int fab_margin = 2131165391;
        public static final int fab_plus_icon_size = 2131165392;
        public static final int fab_plus_icon_stroke = 2131165393;
        public static final int fab_shadow_offset = 2131165394;
        public static final int fab_shadow_radius = 2131165395;
        public static final int fab_size_mini = 2131165396;
        public static final int fab_size_normal = 2131165397;
        public static final int fab_stroke_width = 2131165398;
        public static final int nav_header_height = 2131166052;
        public static final int nav_header_vertical_spacing = 2131166053;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int fab_bg_mini = 2131231023;
        public static final int fab_bg_normal = 2131231024;
        public static final int fab_label_background = 2131231025;
        public static final int ic_about = 2131231031;
        public static final int ic_bug = 2131231036;
        public static final int ic_contact = 2131231051;
        public static final int ic_crash = 2131231052;
        public static final int ic_dissatisfied = 2131231053;
        public static final int ic_double_arrow = 2131231054;
        public static final int ic_launcher_foreground = 2131231060;
        public static final int ic_map_earth = 2131231064;
        public static final int ic_map_location = 2131231065;
        public static final int ic_map_traffic = 2131231067;
        public static final int ic_menu_home = 2131231069;
        public static final int ic_menu_settings = 2131231070;
        public static final int ic_more_vert_black_48dp = 2131231071;
        public static final int ic_notification = 2131231077;
        public static final int ic_satisfied = 2131231079;
        public static final int ic_setting_notifications = 2131231081;
        public static final int ic_share = 2131231082;
        public static final int ic_splash_logo = 2131231094;
        public static final int ic_verified = 2131231100;
        public static final int menu_4d = 2131231127;
        public static final int menu_auspicious = 2131231128;
        public static final int menu_bus = 2131231129;
        public static final int menu_cryptos = 2131231130;
        public static final int menu_earthquake = 2131231131;
        public static final int menu_erp = 2131231132;
        public static final int menu_headlines = 2131231133;
        public static final int menu_horoscopes = 2131231134;
        public static final int menu_journeyalert = 2131231135;
        public static final int menu_lotto = 2131231136;
        public static final int menu_metered_parking = 2131231137;
        public static final int menu_mtr = 2131231138;
        public static final int menu_parking = 2131231139;
        public static final int menu_photo_gallery = 2131231140;
        public static final int menu_quotes = 2131231141;
        public static final int menu_robot = 2131231142;
        public static final int menu_sign = 2131231143;
        public static final int menu_speed_camera = 2131231144;
        public static final int menu_station = 2131231145;
        public static final int menu_taxi = 2131231146;
        public static final int menu_traffic = 2131231147;
        public static final int menu_zodiac = 2131231148;
        public static final int nav_header_bg = 2131231187;
        public static final int premium_bg = 2131231213;
        public static final int premium_header = 2131231214;
        public static final int premium_jump = 2131231215;
        public static final int rating_person = 2131231222;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adTemplateView = 2131361868;
        public static final int app_bar_main = 2131361891;
        public static final int bottomBar = 2131361912;
        public static final int bottom_sheet = 2131361913;
        public static final int btnAction = 2131361924;
        public static final int btnApps = 2131361926;
        public static final int btnClear = 2131361927;
        public static final int btnDismiss = 2131361928;
        public static final int btnDone = 2131361929;
        public static final int btnEmail = 2131361930;
        public static final int btnNo = 2131361934;
        public static final int btnPlaystore = 2131361936;
        public static final int btnShare = 2131361942;
        public static final int btnSubscribe = 2131361944;
        public static final int btnYes = 2131361949;
        public static final int down = 2131362029;
        public static final int dot0 = 2131362023;
        public static final int dot1 = 2131362024;
        public static final int dot2 = 2131362025;
        public static final int dot3 = 2131362026;
        public static final int dot4 = 2131362027;
        public static final int dots = 2131362028;
        public static final int drawer_layout = 2131362038;
        public static final int fab_expand_menu_button = 2131362107;
        public static final int fab_label = 2131362108;
        public static final int group_apps = 2131362136;
        public static final int group_debug = 2131362137;
        public static final int group_main = 2131362139;
        public static final int imageView = 2131362160;
        public static final int imageView2 = 2131362161;
        public static final int imageView3 = 2131362162;
        public static final int lblLog = 2131362183;
        public static final int lblName = 2131362184;
        public static final int lblVersion = 2131362189;
        public static final int left = 2131362190;
        public static final int list = 2131362197;
        public static final int menu_apps = 2131362239;
        public static final int menu_force_crash = 2131362241;
        public static final int mini = 2131362252;
        public static final int nav_about = 2131362301;
        public static final int nav_apps = 2131362303;
        public static final int nav_contact = 2131362306;
        public static final int nav_fb_share = 2131362309;
        public static final int nav_home = 2131362310;
        public static final int nav_host_fragment_content_main = 2131362312;
        public static final int nav_logger = 2131362314;
        public static final int nav_post_notification_dialog = 2131362315;
        public static final int nav_premium = 2131362316;
        public static final int nav_rating = 2131362317;
        public static final int nav_setting = 2131362318;
        public static final int nav_view = 2131362319;
        public static final int navigation = 2131362320;
        public static final int normal = 2131362334;
        public static final int right = 2131362426;
        public static final int scrollView2 = 2131362444;
        public static final int sheet_content = 2131362464;
        public static final int statusBarSpace = 2131362503;
        public static final int tableLayout = 2131362516;
        public static final int textView = 2131362538;
        public static final int textView2 = 2131362539;
        public static final int text_home = 2131362543;
        public static final int toolbar = 2131362561;
        public static final int txtBenefits = 2131362577;
        public static final int txtCost = 2131362578;
        public static final int up = 2131362583;
        public static final int viewPager = 2131362587;

        private id() {
        }
    }

    public static final class layout {
        public static final int about = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int app_bar_main = 2131558439;
        public static final int apps = 2131558441;
        public static final int apps_item = 2131558442;
        public static final int bottom_sheet = 2131558444;
        public static final int content_main = 2131558451;
        public static final int dialog_rating = 2131558468;
        public static final int fragment_home = 2131558481;
        public static final int intro = 2131558489;
        public static final int logger = 2131558496;
        public static final int nav_header_main = 2131558566;
        public static final int post_notification_dialog = 2131558596;
        public static final int premium = 2131558613;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static final int about_apps = 2132017179;
        public static final int about_developed = 2132017180;
        public static final int about_email = 2132017181;
        public static final int about_playstore = 2132017182;
        public static final int about_share = 2132017183;
        public static final int about_share_title = 2132017184;
        public static final int about_version = 2132017185;
        public static final int adfree_restart_msg = 2132017191;
        public static final int app_name = 2132017196;
        public static final int contact_body = 2132017268;
        public static final int contact_cancel = 2132017269;
        public static final int contact_chooser = 2132017270;
        public static final int contact_error = 2132017271;
        public static final int contact_message = 2132017272;
        public static final int contact_recipient = 2132017273;
        public static final int contact_send = 2132017274;
        public static final int contact_subject = 2132017275;
        public static final int contact_title = 2132017276;
        public static final int facebook_app_id = 2132017338;
        public static final int facebook_client_token = 2132017339;
        public static final int facebook_share_hashtag = 2132017340;
        public static final int hot_apps = 2132017363;
        public static final int hot_apps_region = 2132017364;
        public static final int intro_done = 2132017374;
        public static final int key_admob_app_id = 2132017377;
        public static final int key_admob_app_open_id = 2132017378;
        public static final int key_admob_banner_id = 2132017379;
        public static final int key_admob_interstitial_id = 2132017380;
        public static final int key_admob_native_banner_id = 2132017381;
        public static final int key_admob_native_box_id = 2132017383;
        public static final int key_admob_rectangle_id = 2132017384;
        public static final int key_admob_rewarded_id = 2132017385;
        public static final int key_inapp_id = 2132017390;
        public static final int key_subscription_adfree = 2132017391;
        public static final int menu_about = 2132017433;
        public static final int menu_contact = 2132017435;
        public static final int menu_fb_share = 2132017438;
        public static final int menu_home = 2132017439;
        public static final int menu_premium = 2132017442;
        public static final int menu_setting = 2132017443;
        public static final int nav_header_subtitle = 2132017514;
        public static final int nav_header_title = 2132017515;
        public static final int navigation_drawer_close = 2132017516;
        public static final int navigation_drawer_open = 2132017517;
        public static final int post_notification_dialog_no = 2132017545;
        public static final int post_notification_dialog_title = 2132017546;
        public static final int post_notification_dialog_yes = 2132017547;
        public static final int pref_key_launch_app_count = 2132017556;
        public static final int pref_key_launch_intro = 2132017557;
        public static final int premium_benefit = 2132017570;
        public static final int premium_dismiss = 2132017573;
        public static final int premium_subscribe = 2132017574;
        public static final int premium_subscription = 2132017575;
        public static final int premium_term = 2132017576;
        public static final int premium_term_cycle = 2132017577;
        public static final int premium_term_fee = 2132017578;
        public static final int premium_term_optional = 2132017579;
        public static final int rating_last_check_time = 2132017587;
        public static final int rating_no = 2132017588;
        public static final int rating_question = 2132017589;
        public static final int rating_yes = 2132017590;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Core = 2132083318;
        public static final int Theme_Core_AppBarOverlay = 2132083319;
        public static final int Theme_Core_NoActionBar = 2132083320;
        public static final int Theme_Core_PopupOverlay = 2132083321;
        public static final int Theme_Core_Splash = 2132083322;
        public static final int menu_labels_style = 2132083939;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AddFloatingActionButton = {2130969116};
        public static final int AddFloatingActionButton_fab_plusIconColor = 0;
        public static final int[] FloatingActionButton;
        public static final int FloatingActionButton_android_enabled = 0;
        public static final int FloatingActionButton_backgroundTint = 1;
        public static final int FloatingActionButton_backgroundTintMode = 2;
        public static final int FloatingActionButton_borderWidth = 3;
        public static final int FloatingActionButton_elevation = 4;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5;
        public static final int FloatingActionButton_fabCustomSize = 6;
        public static final int FloatingActionButton_fabSize = 7;
        public static final int FloatingActionButton_fab_colorDisabled = 8;
        public static final int FloatingActionButton_fab_colorNormal = 9;
        public static final int FloatingActionButton_fab_colorPressed = 10;
        public static final int FloatingActionButton_fab_icon = 11;
        public static final int FloatingActionButton_fab_size = 12;
        public static final int FloatingActionButton_fab_stroke_visible = 13;
        public static final int FloatingActionButton_fab_title = 14;
        public static final int FloatingActionButton_hideMotionSpec = 15;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 16;
        public static final int FloatingActionButton_maxImageSize = 17;
        public static final int FloatingActionButton_pressedTranslationZ = 18;
        public static final int FloatingActionButton_rippleColor = 19;
        public static final int FloatingActionButton_shapeAppearance = 20;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 21;
        public static final int FloatingActionButton_showMotionSpec = 22;
        public static final int FloatingActionButton_useCompatPadding = 23;
        public static final int[] FloatingActionsMenu = {2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969111, 2130969113, 2130969114, 2130969115};
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 0;
        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 1;
        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 2;
        public static final int FloatingActionsMenu_fab_addButtonSize = 3;
        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
        public static final int FloatingActionsMenu_fab_expandDirection = 5;
        public static final int FloatingActionsMenu_fab_labelStyle = 6;
        public static final int FloatingActionsMenu_fab_labelsPosition = 7;
        public static final int FloatingActionsMenu_fab_menu_icon = 8;

        private styleable() {
        }

        static {
            int[] iArr = {16842766, 2130968673, 2130968674, 2130968713, 2130969042, 2130969060, 2130969101, 2130969102, 2130969108, 2130969109, 2130969110, 2130969112, 2130969117, 2130969118, 2130969119, 2130969194, 2130969208, 2130969449, 2130969605, 2130969634, 2130969665, 2130969673, 2130969684, 2130969976};
            FloatingActionButton = iArr;
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132213764;
        public static final int preferences = 2132213765;
        public static final int remote_config_defaults = 2132213766;

        private xml() {
        }
    }
}
