package com.lz.hfzr;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_main = 0x7f050000;
        public static final int hostdemo_main = 0x7f050001;
        public static final int jy_privacy_confirm_layout = 0x7f050002;
        public static final int jy_privacy_confirm_webview_layout = 0x7f050003;
        public static final int jy_privacy_confirm_webview_layout2 = 0x7f050004;
        public static final int log_dialog = 0x7f050005;
        public static final int oasis_changepassword = 0x7f050006;
        
        public static final int oasis_float_view = 0x7f050007;
        public static final int oasis_payitem = 0x7f050008;
        public static final int oasisexit_dialog = 0x7f050009;
        public static final int oasisitem_count_list = 0x7f05000a;
        public static final int oasislogin_main = 0x7f05000b;
        public static final int oasispay = 0x7f05000c;
        public static final int oasisphoneregister = 0x7f05000d;
        public static final int oasispopwindow = 0x7f05000e;
        public static final int oasisrecharge_result = 0x7f05000f;
        public static final int oasisrecharge_web_land = 0x7f050010;
        public static final int oasisupdate_dialog = 0x7f050011;
        public static final int oasisuserinfo = 0x7f050012;

        public static final int splash_dialog = 0x7f050013;
        private layout() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f030000;
        public static final int icon = 0x7f030001;
        public static final int layabox = 0x7f030002;
        public static final int loading = 0x7f030003;
        public static final int oasis_alipay = 0x7f030004;
        public static final int oasis_back = 0x7f030005;
        public static final int oasis_bar = 0x7f030006;
        public static final int oasis_credit = 0x7f030007;
        public static final int oasis_deposit = 0x7f030008;
        public static final int oasis_exit = 0x7f030009;
        public static final int oasis_eye = 0x7f03000a;
        public static final int oasis_eye_on = 0x7f03000b;
        public static final int oasis_float = 0x7f03000c;
        public static final int oasis_float_left = 0x7f03000d;
        public static final int oasis_halftuoyuan = 0x7f03000e;
        public static final int oasis_halftuoyuanround = 0x7f03000f;
        public static final int oasis_list = 0x7f030010;
        public static final int oasis_login_up = 0x7f030011;
        public static final int oasis_logincode = 0x7f030012;
        public static final int oasis_loginname = 0x7f030013;
        public static final int oasis_platform = 0x7f030014;
        public static final int oasis_reisterphone = 0x7f030015;
        public static final int oasis_reisterwrite = 0x7f030016;
        public static final int oasis_textb = 0x7f030017;
        public static final int oasis_textoneb = 0x7f030018;
        public static final int oasis_usertxte = 0x7f030019;
        public static final int oasis_wechat = 0x7f03001a;
        public static final int oasisblues_btn_style = 0x7f03001b;
        public static final int oasischeckbox_style = 0x7f03001c;
        public static final int oasisdialog = 0x7f03001d;
        public static final int oasiseditlogin = 0x7f03001e;
        public static final int oasisfloat_bg = 0x7f03001f;
        public static final int oasisloginb = 0x7f030020;
        public static final int oasisorange_btn_style = 0x7f030021;
        public static final int oasisrecharge_result_style = 0x7f030022;
        public static final int oasiswhite_bg_buttom_more_count = 0x7f030023;
        public static final int shape_10dp_corners = 0x7f030024;
        private drawable() {
        }
    }

    public static final class id {
        public static final int TextView = 0x7f040000;
        public static final int btnClear = 0x7f040001;
        public static final int btnClose2 = 0x7f040002;
        public static final int btnCopy = 0x7f040003;
        public static final int btn_opengame = 0x7f040004;
        public static final int button_updata = 0x7f040005;
        public static final int dialog_cancel = 0x7f040006;
        public static final int dialog_exit = 0x7f040007;
        public static final int exitbt = 0x7f040008;
        public static final int float_view = 0x7f040009;
        public static final int float_view_icon_imageView = 0x7f04000a;
        public static final int info = 0x7f04000b;
        public static final int initbt = 0x7f04000c;
        public static final int layout = 0x7f04000d;
        public static final int linear = 0x7f04000e;
        public static final int linearl = 0x7f04000f;
        public static final int ll_menu = 0x7f040010;
        public static final int loading = 0x7f040011;
        public static final int loginbt = 0x7f040012;
        public static final int logoView = 0x7f040013;
        public static final int next_button_updata = 0x7f040014;
        public static final int oasis_backiv = 0x7f040015;
        public static final int oasis_cardgrid = 0x7f040016;
        public static final int oasis_changeback = 0x7f040017;
        public static final int oasis_changecodebt = 0x7f040018;
        public static final int oasis_changepassword = 0x7f040019;
        public static final int oasis_codebt = 0x7f04001a;
        public static final int oasis_directly = 0x7f04001b;
        public static final int oasis_edit_changecord = 0x7f04001c;
        public static final int oasis_edit_changeiphone = 0x7f04001d;
        public static final int oasis_edit_cord = 0x7f04001e;
        public static final int oasis_edit_iphone = 0x7f04001f;
        public static final int oasis_edit_password = 0x7f040020;
        public static final int oasis_edit_password2 = 0x7f040021;
        public static final int oasis_edit_pwd = 0x7f040022;
        public static final int oasis_edit_user = 0x7f040023;
        public static final int oasis_forgetpassword = 0x7f040024;
        public static final int oasis_iphoentv = 0x7f040025;
        public static final int oasis_iphoneback = 0x7f040026;
        public static final int oasis_iphoneregister = 0x7f040027;
        public static final int oasis_login = 0x7f040028;
        public static final int oasis_moneytv = 0x7f040029;
        public static final int oasis_phoneregister = 0x7f04002a;
        public static final int oasis_phoneregisterl = 0x7f04002b;
        public static final int oasis_pingtaitv = 0x7f04002c;
        public static final int oasis_qqtv = 0x7f04002d;
        public static final int oasis_register = 0x7f04002e;
        public static final int oasis_result = 0x7f04002f;
        public static final int oasis_tip = 0x7f040030;
        public static final int oasis_tip1 = 0x7f040031;
        public static final int oasis_userback = 0x7f040032;
        public static final int oasis_usernametv = 0x7f040033;
        public static final int oasis_userregisterbt = 0x7f040034;
        public static final int oasis_userregisterl = 0x7f040035;
        public static final int oasis_userregistertv = 0x7f040036;
        public static final int oasis_webview = 0x7f040037;
        public static final int oasispayimage = 0x7f040038;
        public static final int oasispayname = 0x7f040039;
        public static final int oasisresultbutton = 0x7f04003a;
        public static final int paybt = 0x7f04003b;
        public static final int pop = 0x7f04003c;
        public static final int pop1 = 0x7f04003d;
        public static final int poplist = 0x7f04003e;
        public static final int privacy_confirm_btn = 0x7f04003f;
        public static final int privacy_content = 0x7f040040;
        public static final int privacy_first_loading_btn = 0x7f040041;
        public static final int privacy_refuse_btn = 0x7f040042;
        public static final int privacy_title_layout = 0x7f040043;
        public static final int privacy_title_tv = 0x7f040044;
        public static final int privacy_webview = 0x7f040045;
        public static final int pwd_icon = 0x7f040046;
        public static final int pwd_icon1 = 0x7f040047;
        public static final int pwd_icon2 = 0x7f040048;
        public static final int register_checkbox = 0x7f040049;
        public static final int result_updata = 0x7f04004a;
        public static final int scrollView = 0x7f04004b;
        public static final int textView = 0x7f04004c;
        public static final int tipsView = 0x7f04004d;
        public static final int tv_account = 0x7f04004e;
        public static final int tv_kefu = 0x7f04004f;
        public static final int tv_libao = 0x7f040050;
        public static final int user_icon = 0x7f040051;
        public static final int user_icon1 = 0x7f040052;
        public static final int userlist = 0x7f040053;
        public static final int web_backbtn = 0x7f040054;
        public static final int webview = 0x7f040055;
        private id() {
        }
    }

    public static final class string {
        public static final int action_settings = 0x7f060000;
        public static final int alert_dialog_title = 0x7f060001;
        public static final int app_name = 0x7f060002;
        public static final int hello_world = 0x7f060003;
        public static final int on_back_pressed = 0x7f060004;
        private string() {
        }
    }

    public static final class color {
        public static final int oasis_background = 0x7f010000;
        public static final int oasisfont_black = 0x7f010001;
        public static final int oasisfont_orange = 0x7f010002;
        public static final int oasisfont_somber = 0x7f010003;
        public static final int oasisfont_white = 0x7f010004;
        public static final int oasisfontgrey_black = 0x7f010005;
        public static final int oasisgrey_black = 0x7f010006;
        public static final int oasisother = 0x7f010007;
        public static final int oasistransparent_background = 0x7f010008;
        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f020000;
        public static final int activity_vertical_margin = 0x7f020001;
        private dimen() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
        public static final int LogDialog = 0x7f070002;
        public static final int Splash = 0x7f070003;
        public static final int oasis_MyDialog = 0x7f070004;
        public static final int oasis_Transparent = 0x7f070005;
        public static final int oasis_popwindow_anim_style = 0x7f070006;
        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f080000;
        private xml() {
        }
    }
}
