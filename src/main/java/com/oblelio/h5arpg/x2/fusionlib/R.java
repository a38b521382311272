package com.oblelio.h5arpg.x2.fusionlib;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int layabox = 0x7f030002;
        public static final int loading = 0x7f030003;
        public static final int shape_10dp_corners = 0x7f030024;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnClear = 0x7f040001;
        public static final int btnClose2 = 0x7f040002;
        public static final int btnCopy = 0x7f040003;
        public static final int btn_opengame = 0x7f040004;
        public static final int layout = 0x7f04000d;
        public static final int loading = 0x7f040011;
        public static final int logoView = 0x7f040013;
        public static final int privacy_confirm_btn = 0x7f04003f;
        public static final int privacy_content = 0x7f040040;
        public static final int privacy_first_loading_btn = 0x7f040041;
        public static final int privacy_refuse_btn = 0x7f040042;
        public static final int privacy_title_layout = 0x7f040043;
        public static final int privacy_title_tv = 0x7f040044;
        public static final int privacy_webview = 0x7f040045;
        public static final int scrollView = 0x7f04004b;
        public static final int textView = 0x7f04004c;
        public static final int tipsView = 0x7f04004d;

        private id() {
        }
    }

    public static final class layout {
        public static final int hostdemo_main = 0x7f050001;
        public static final int jy_privacy_confirm_layout = 0x7f050002;
        public static final int jy_privacy_confirm_webview_layout = 0x7f050003;
        public static final int jy_privacy_confirm_webview_layout2 = 0x7f050004;
        public static final int log_dialog = 0x7f050005;
        public static final int splash_dialog = 0x7f050013;

        private layout() {
        }
    }

    public static final class string {
        public static final int alert_dialog_title = 0x7f060001;
        public static final int on_back_pressed = 0x7f060004;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
        public static final int LogDialog = 0x7f070002;
        public static final int Splash = 0x7f070003;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f080000;

        private xml() {
        }
    }
}
