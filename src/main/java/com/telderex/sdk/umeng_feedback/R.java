package com.telderex.sdk.umeng_feedback;

public final class R {
    public static final class anim {
        public static final int umeng_fb_audio_play_anim=0x7f050014;
        public static final int umeng_fb_dialog_enter_anim=0x7f050015;
        public static final int umeng_fb_dialog_exit_anim=0x7f050016;
    }
    public static final class array {
        public static final int umeng_fb_contact_key_array=0x7f0d0001;
        public static final int umeng_fb_contact_type_array=0x7f0d0002;
        public static final int umeng_fb_tabs_title=0x7f0d0003;
    }
    public static final class color {
        public static final int umeng_fb_audo_dialog_bg=0x7f0e00a1;
        public static final int umeng_fb_background=0x7f0e00a2;
        public static final int umeng_fb_gray=0x7f0e00a3;
        public static final int umeng_fb_lightblue=0x7f0e00a4;
        public static final int umeng_fb_line=0x7f0e00a5;
        public static final int umeng_fb_secondary_text_light=0x7f0e00a6;
        public static final int umeng_fb_tab_bg_pressed=0x7f0e00a7;
        public static final int umeng_fb_white=0x7f0e00a8;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0200a6;
        public static final int umeng_fb_action_replay=0x7f020162;
        public static final int umeng_fb_arrow_right=0x7f020163;
        public static final int umeng_fb_audio_dialog_cancel=0x7f020164;
        public static final int umeng_fb_audio_dialog_content=0x7f020165;
        public static final int umeng_fb_audio_play_01=0x7f020166;
        public static final int umeng_fb_audio_play_02=0x7f020167;
        public static final int umeng_fb_audio_play_03=0x7f020168;
        public static final int umeng_fb_audio_play_bg=0x7f020169;
        public static final int umeng_fb_help_tab_bg=0x7f02016a;
        public static final int umeng_fb_keyboard=0x7f02016b;
        public static final int umeng_fb_plus=0x7f02016c;
        public static final int umeng_fb_record=0x7f02016d;
        public static final int umeng_fb_round_white_bg=0x7f02016e;
    }
    public static final class id {
        public static final int fb_reply_item_view_line=0x7f0f04e5;
        public static final int fb_reply_item_view_tag=0x7f0f04e4;
        public static final int umeng_fb_action_collapse=0x7f0f04d5;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f0f04d3;
        public static final int umeng_fb_audio_dialog_count_down_tv=0x7f0f04d1;
        public static final int umeng_fb_audio_dialog_count_tv=0x7f0f04d2;
        public static final int umeng_fb_audio_dialog_layout=0x7f0f04d0;
        public static final int umeng_fb_container=0x7f0f04cd;
        public static final int umeng_fb_contact_spinner=0x7f0f04df;
        public static final int umeng_fb_contact_title=0x7f0f04d4;
        public static final int umeng_fb_help_pager=0x7f0f04cf;
        public static final int umeng_fb_help_tabs=0x7f0f04ce;
        public static final int umeng_fb_image_detail_imageview=0x7f0f04db;
        public static final int umeng_fb_input_layout=0x7f0f04dc;
        public static final int umeng_fb_keyboard_tag_btn=0x7f0f04e6;
        public static final int umeng_fb_plus_btn=0x7f0f04e3;
        public static final int umeng_fb_question=0x7f0f04da;
        public static final int umeng_fb_record_btn=0x7f0f04e7;
        public static final int umeng_fb_record_tag_btn=0x7f0f04e2;
        public static final int umeng_fb_reply_audio_duration=0x7f0f04eb;
        public static final int umeng_fb_reply_audio_layout=0x7f0f04e9;
        public static final int umeng_fb_reply_audio_play_anim=0x7f0f04ea;
        public static final int umeng_fb_reply_content=0x7f0f04ee;
        public static final int umeng_fb_reply_content_layout=0x7f0f04e8;
        public static final int umeng_fb_reply_date=0x7f0f04ec;
        public static final int umeng_fb_reply_image=0x7f0f04ef;
        public static final int umeng_fb_reply_item_view_line=0x7f0f04de;
        public static final int umeng_fb_reply_item_view_tag=0x7f0f04dd;
        public static final int umeng_fb_reply_list=0x7f0f04d9;
        public static final int umeng_fb_resend=0x7f0f04ed;
        public static final int umeng_fb_send_btn=0x7f0f04e0;
        public static final int umeng_fb_send_content=0x7f0f04e1;
        public static final int umeng_fb_send_layout=0x7f0f04d7;
        public static final int umeng_fb_spinnerTarget=0x7f0f04d6;
        public static final int umeng_fb_swipe_container=0x7f0f04d8;
        public static final int umeng_fb_welcome_info=0x7f0f04f0;
    }
    public static final class dimen {
        public static final int umeng_fb_item_content_size=0x7f0900a0;
        public static final int umeng_fb_item_height=0x7f0900a1;
        public static final int umeng_fb_item_line_height=0x7f0900a2;
        public static final int umeng_fb_item_time_size=0x7f0900a3;
        public static final int umeng_fb_normal_size=0x7f0900a4;
        public static final int umeng_fb_record_btn_text_size=0x7f0900a5;
        public static final int umeng_fb_spinner_padding_left=0x7f0900a6;
    }
    public static final class layout {
        public static final int umeng_fb_activity_conversation=0x7f040104;
        public static final int umeng_fb_activity_help=0x7f040105;
        public static final int umeng_fb_audio_dialog=0x7f040106;
        public static final int umeng_fb_contact=0x7f040107;
        public static final int umeng_fb_contact_spinner=0x7f040108;
        public static final int umeng_fb_fragment=0x7f040109;
        public static final int umeng_fb_fragment_question=0x7f04010a;
        public static final int umeng_fb_image_dialog=0x7f04010b;
        public static final int umeng_fb_input_contact=0x7f04010c;
        public static final int umeng_fb_input_conversation=0x7f04010d;
        public static final int umeng_fb_input_conversation_audio=0x7f04010e;
        public static final int umeng_fb_reply_item_audio=0x7f04010f;
        public static final int umeng_fb_reply_item_image=0x7f040110;
        public static final int umeng_fb_reply_item_text=0x7f040111;
        public static final int umeng_fb_welcome_item=0x7f040112;
    }
    public static final class string {
        public static final int app_name=0x7f08007b;
        public static final int umeng_fb_back=0x7f080051;
        public static final int umeng_fb_change_contact_title=0x7f080052;
        public static final int umeng_fb_contact_email=0x7f080053;
        public static final int umeng_fb_contact_info=0x7f080054;
        public static final int umeng_fb_contact_info_hint=0x7f080055;
        public static final int umeng_fb_contact_key_email=0x7f080056;
        public static final int umeng_fb_contact_key_other=0x7f080057;
        public static final int umeng_fb_contact_key_phone=0x7f080058;
        public static final int umeng_fb_contact_key_qq=0x7f080059;
        public static final int umeng_fb_contact_other=0x7f08005a;
        public static final int umeng_fb_contact_phone=0x7f08005b;
        public static final int umeng_fb_contact_qq=0x7f08005c;
        public static final int umeng_fb_contact_save=0x7f08005d;
        public static final int umeng_fb_count_down=0x7f08005e;
        public static final int umeng_fb_feedback=0x7f08005f;
        public static final int umeng_fb_no_record_permission=0x7f080060;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f080061;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f080062;
        public static final int umeng_fb_notification_ticker_text=0x7f080063;
        public static final int umeng_fb_please_select_picture=0x7f080064;
        public static final int umeng_fb_press_speech=0x7f080065;
        public static final int umeng_fb_questions_anwser=0x7f0800b0;
        public static final int umeng_fb_questions_question=0x7f0800b1;
        public static final int umeng_fb_record_fail=0x7f080066;
        public static final int umeng_fb_record_time_short=0x7f080067;
        public static final int umeng_fb_release_cancel=0x7f080068;
        public static final int umeng_fb_release_send=0x7f080069;
        public static final int umeng_fb_reply_content_default=0x7f08006a;
        public static final int umeng_fb_send=0x7f08006b;
        public static final int umeng_fb_send_fail=0x7f08006c;
        public static final int umeng_fb_sending=0x7f08006d;
        public static final int umeng_fb_slide_up_cancel=0x7f08006e;
        public static final int umeng_fb_time_minutes_ago=0x7f08006f;
        public static final int umeng_fb_time_pre_year_format=0x7f080070;
        public static final int umeng_fb_time_right_now=0x7f080071;
        public static final int umeng_fb_time_this_year_format=0x7f080072;
        public static final int umeng_fb_title=0x7f080073;
        public static final int umeng_fb_write_contact_title=0x7f080074;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0004;
        public static final int AppTheme=0x7f0a007a;
        public static final int umeng_fb_image_dialog_anim=0x7f0a017b;
        public static final int umeng_fb_speech_dialog_style=0x7f0a017c;
    }
}
