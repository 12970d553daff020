package com.telderex.sdk.umeng_update;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f0200a6;
        public static final int tb_munion_icon=0x7f02015d;
        public static final int tb_munion_item_selector=0x7f02015e;
        public static final int umeng_common_gradient_green=0x7f02015f;
        public static final int umeng_common_gradient_orange=0x7f020160;
        public static final int umeng_common_gradient_red=0x7f020161;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201bd;
        public static final int umeng_update_btn_check_off_holo_light=0x7f0201be;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201bf;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201c0;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0201c1;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201c2;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0201c3;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0201c4;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0201c5;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0201c6;
        public static final int umeng_update_button_check_selector=0x7f0201c7;
        public static final int umeng_update_button_close_bg_selector=0x7f0201c8;
        public static final int umeng_update_button_ok_bg_focused=0x7f0201c9;
        public static final int umeng_update_button_ok_bg_normal=0x7f0201ca;
        public static final int umeng_update_button_ok_bg_selector=0x7f0201cb;
        public static final int umeng_update_button_ok_bg_tap=0x7f0201cc;
        public static final int umeng_update_close_bg_normal=0x7f0201cd;
        public static final int umeng_update_close_bg_tap=0x7f0201ce;
        public static final int umeng_update_dialog_bg=0x7f0201cf;
        public static final int umeng_update_title_bg=0x7f0201d0;
        public static final int umeng_update_wifi_disable=0x7f0201d1;
    }
    public static final class color {
        public static final int tb_munion_item_force=0x7f0e009f;
    }
    public static final class layout {
        public static final int tb_munion_aditem=0x7f0400fa;
        public static final int tb_munion_adview=0x7f0400fb;
        public static final int umeng_common_download_notification=0x7f040103;
        public static final int umeng_update_dialog=0x7f04011f;
    }
    public static final class id {
        public static final int ad_image=0x7f0f049f;
        public static final int loading=0x7f0f04a3;
        public static final int progress_frame=0x7f0f04a1;
        public static final int promoter_frame=0x7f0f04a0;
        public static final int status_msg=0x7f0f04a2;
        public static final int umeng_common_icon_view=0x7f0f04c5;
        public static final int umeng_common_notification=0x7f0f04c9;
        public static final int umeng_common_notification_controller=0x7f0f04c6;
        public static final int umeng_common_progress_bar=0x7f0f04cc;
        public static final int umeng_common_progress_text=0x7f0f04cb;
        public static final int umeng_common_rich_notification_cancel=0x7f0f04c8;
        public static final int umeng_common_rich_notification_continue=0x7f0f04c7;
        public static final int umeng_common_title=0x7f0f04ca;
        public static final int umeng_update_content=0x7f0f0523;
        public static final int umeng_update_frame=0x7f0f0520;
        public static final int umeng_update_id_cancel=0x7f0f0526;
        public static final int umeng_update_id_check=0x7f0f0524;
        public static final int umeng_update_id_close=0x7f0f0522;
        public static final int umeng_update_id_ignore=0x7f0f0527;
        public static final int umeng_update_id_ok=0x7f0f0525;
        public static final int umeng_update_wifi_indicator=0x7f0f0521;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f080023;
        public static final int UMBreak_Network=0x7f080024;
        public static final int UMDialog_InstallAPK=0x7f080025;
        public static final int UMGprsCondition=0x7f080026;
        public static final int UMIgnore=0x7f080027;
        public static final int UMNewVersion=0x7f080028;
        public static final int UMNotNow=0x7f080029;
        public static final int UMTargetSize=0x7f08002a;
        public static final int UMToast_IsUpdating=0x7f08002b;
        public static final int UMUpdateCheck=0x7f080075;
        public static final int UMUpdateContent=0x7f08002c;
        public static final int UMUpdateNow=0x7f08002d;
        public static final int UMUpdateSize=0x7f08002e;
        public static final int UMUpdateTitle=0x7f08002f;
        public static final int app_name=0x7f08007b;
        public static final int tb_munion_tip_download_prefix=0x7f0800ac;
        public static final int umeng_common_action_cancel=0x7f080043;
        public static final int umeng_common_action_continue=0x7f080044;
        public static final int umeng_common_action_info_exist=0x7f080045;
        public static final int umeng_common_action_pause=0x7f080046;
        public static final int umeng_common_download_failed=0x7f080047;
        public static final int umeng_common_download_finish=0x7f080048;
        public static final int umeng_common_download_notification_prefix=0x7f080049;
        public static final int umeng_common_icon=0x7f0800ae;
        public static final int umeng_common_info_interrupt=0x7f08004a;
        public static final int umeng_common_network_break_alert=0x7f08004b;
        public static final int umeng_common_patch_finish=0x7f08004c;
        public static final int umeng_common_pause_notification_prefix=0x7f08004d;
        public static final int umeng_common_silent_download_finish=0x7f08004e;
        public static final int umeng_common_start_download_notification=0x7f08004f;
        public static final int umeng_common_start_patch_notification=0x7f080050;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0004;
        public static final int AppTheme=0x7f0a007a;
    }
}
