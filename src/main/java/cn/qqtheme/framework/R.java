package cn.qqtheme.framework;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int color_picker_cursor_bottom = 2131230852;
        public static final int color_picker_cursor_top = 2131230853;
        public static final int file_picker_file = 2131230928;
        public static final int file_picker_folder = 2131230929;
        public static final int file_picker_home = 2131230930;
        public static final int file_picker_updir = 2131230931;
    }

    public static final class style {
        private style() {
        }

        public static final int Animation_Popup = 2131886091;
    }
}
