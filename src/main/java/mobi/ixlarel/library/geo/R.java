package mobi.ixlarel.library.geo;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int ic_geo_close  = 2131231055;
        public static final int ic_geo_notification  = 2131231056;
        public static final int ic_spot  = 2131231095;
        public static final int ic_spot_on  = 2131231096;

    }

    public static final class id {
        private id() {}
        public static final int btnGPS  = 2131361931;
        public static final int btnPermission  = 2131361935;
        public static final int btnSettings  = 2131361940;
        public static final int divider3  = 2131362022;
        public static final int gps  = 2131362133;
        public static final int huaweiBattery  = 2131362150;
        public static final int lblSteps  = 2131362186;
        public static final int locationPermission  = 2131362202;
        public static final int textView2  = 2131362539;
    }

    public static final class layout{
        private  layout() {}
        public static final int geo_settings = 2131558482;
        public static final int overlay_permission_dialog = 2131558583;
    }

    public static final class string {
        private  string() {}
        public static final int geo_foreground_notification_channel_id = 2132017347;
        public static final int geo_foreground_notification_content = 2132017348;
        public static final int geo_foreground_notification_stop = 2132017349;
        public static final int geo_foreground_notification_title = 2132017350;
        public static final int geo_settings_enable_gps = 2132017351;
        public static final int geo_settings_huawei_app_launch = 2132017352;
        public static final int geo_settings_huawei_instruction = 2132017353;
        public static final int geo_settings_location_permission = 2132017354;
        public static final int geo_settings_location_permission_choose = 2132017355;
        public static final int geo_settings_overlay_permission_desc = 2132017356;
        public static final int geo_settings_settings = 2132017357;
        public static final int timeout_notification_content = 2132017615;
        public static final int timeout_notification_title = 2132017616;
    }
}
