package cn.bb.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int shape_round = 2131099990;
        public static final int btn_open_guks = 2131099738;

        public static final int close_24x24 = 2131099740;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int native_single = 2131296479;
        public static final int layout_ks_single_landscape = 2131296458;
        public static final int layout_ks_single_portrait = 2131296459;

        public static final int layout_ks_video_landscape = 2131296460;
        public static final int layout_ks_video_portrait = 2131296461;

        public static final int native_video_banner = 2131296480;

        private layout() {
        }
    }

    public static final class xml {
        private xml() {
        }

        public static final int ksad_file_paths = 2131689475;
    }

    public static final class id {
        public static final int ll_tiny_image_content = 2131166025;
        public static final int iv_ad_mark_logo = 2131165400;
        public static final int tv_ad_mark_text = 2131166156;
        public static final int iv_image = 2131165404;
        public static final int tv_title = 2131166175;
        public static final int btn_install = 2131165277;

        public static final int fl_video_container = 2131165360;

        public static final int close1 = 2131165298;

        public static final int closeTv=2131165299;

        public static final int rcbtnView=2131166069;

        private id() {
        }
    }
}
