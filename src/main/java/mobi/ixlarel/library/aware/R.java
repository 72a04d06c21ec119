package mobi.ixlarel.library.aware;

public final class R {
    private R() {}
    public static final class drawable {
        public static final int aware_permission_setup_image=0x7f0800af;
        private drawable() {}
    }
    public static final class id {
        public static final int btnSetup=0x7f0a0095;
        public static final int imageView=0x7f0a0170;
        public static final int lblRequirements=0x7f0a0189;
        public static final int textView=0x7f0a02ea;
        public static final int textView3=0x7f0a02ec;
        private id() {}
    }
    public static final class layout {
        public static final int aware_permission_setup=0x7f0d002b;
        private layout() {}
    }
    public static final class string {
        public static final int auto_startup_desc1=0x7f140030;
        public static final int auto_startup_desc2=0x7f140031;
        public static final int auto_startup_setup=0x7f140033;
        public static final int auto_startup_title=0x7f140034;
        public static final int awareness_api_key=0x7f140035;
        private string() {}
    }
}
