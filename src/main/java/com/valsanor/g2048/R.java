package com.valsanor.g2048;

/** Auto-generated. */
public final class R {
  public static final class color {
    public static final int background=0x7f080004;
    public static final int text_black=0x7f080002;
    public static final int text_brown=0x7f080003;
    public static final int text_white=0x7f080001;
    public static final int tb_munion_item_force=0x7f080000;
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f060000;
    public static final int activity_vertical_margin=0x7f060001;
  }
  public static final class drawable {
    public static final int background_rectangle=0x7f020008;
    public static final int cell_rectangle=0x7f020012;
    public static final int cell_rectangle_1024=0x7f020013;
    public static final int cell_rectangle_128=0x7f020014;
    public static final int cell_rectangle_16=0x7f020015;
    public static final int cell_rectangle_2=0x7f020016;
    public static final int cell_rectangle_2048=0x7f020017;
    public static final int cell_rectangle_256=0x7f020018;
    public static final int cell_rectangle_32=0x7f020019;
    public static final int cell_rectangle_4=0x7f02001a;
    public static final int cell_rectangle_4096=0x7f02001b;
    public static final int cell_rectangle_512=0x7f02001c;
    public static final int cell_rectangle_64=0x7f02001d;
    public static final int cell_rectangle_8=0x7f02001e;
    public static final int fade_rectangle=0x7f020023;
    public static final int ic_action_add=0x7f02002e;
    public static final int ic_action_refresh=0x7f02002f;
    public static final int ic_action_settings=0x7f020030;
    public static final int ic_action_undo=0x7f020031;
    public static final int ic_launcher=0x7f020032;
    public static final int icon=0x7f020034;
    public static final int light_up_rectangle=0x7f020036;
    public static final int logo_2048=0x7f020039;
    public static final int tb_munion_icon=0x7f02005c;
    public static final int tb_munion_item_selector=0x7f02005d;
    public static final int umeng_common_gradient_green=0x7f02005f;
    public static final int umeng_common_gradient_orange=0x7f020060;
    public static final int umeng_common_gradient_red=0x7f020061;
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020062;
    public static final int umeng_update_btn_check_off_holo_light=0x7f020063;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020064;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020065;
    public static final int umeng_update_btn_check_on_holo_light=0x7f020066;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020067;
    public static final int umeng_update_button_cancel_bg_focused=0x7f020068;
    public static final int umeng_update_button_cancel_bg_normal=0x7f020069;
    public static final int umeng_update_button_cancel_bg_selector=0x7f02006a;
    public static final int umeng_update_button_cancel_bg_tap=0x7f02006b;
    public static final int umeng_update_button_check_selector=0x7f02006c;
    public static final int umeng_update_button_close_bg_selector=0x7f02006d;
    public static final int umeng_update_button_ok_bg_focused=0x7f02006e;
    public static final int umeng_update_button_ok_bg_normal=0x7f02006f;
    public static final int umeng_update_button_ok_bg_selector=0x7f020070;
    public static final int umeng_update_button_ok_bg_tap=0x7f020071;
    public static final int umeng_update_close_bg_normal=0x7f020072;
    public static final int umeng_update_close_bg_tap=0x7f020073;
    public static final int umeng_update_dialog_bg=0x7f020074;
    public static final int umeng_update_title_bg=0x7f020075;
    public static final int umeng_update_wifi_disable=0x7f020076;
  }
  public static final class id {
    public static final int ad_image=0x7f0a002b;
    public static final int loading=0x7f0a002f;
    public static final int progress_frame=0x7f0a002d;
    public static final int promoter_frame=0x7f0a002c;
    public static final int status_msg=0x7f0a002e;
    public static final int umeng_common_icon_view=0x7f0a0030;
    public static final int umeng_common_notification=0x7f0a0034;
    public static final int umeng_common_notification_controller=0x7f0a0031;
    public static final int umeng_common_progress_bar=0x7f0a0037;
    public static final int umeng_common_progress_text=0x7f0a0036;
    public static final int umeng_common_rich_notification_cancel=0x7f0a0033;
    public static final int umeng_common_rich_notification_continue=0x7f0a0032;
    public static final int umeng_common_title=0x7f0a0035;
    public static final int umeng_update_content=0x7f0a003b;
    public static final int umeng_update_frame=0x7f0a0038;
    public static final int umeng_update_id_cancel=0x7f0a003e;
    public static final int umeng_update_id_check=0x7f0a003c;
    public static final int umeng_update_id_close=0x7f0a003a;
    public static final int umeng_update_id_ignore=0x7f0a003f;
    public static final int umeng_update_id_ok=0x7f0a003d;
    public static final int umeng_update_wifi_indicator=0x7f0a0039;
  }
  public static final class layout {
    public static final int activity_main=0x7f030001;
    public static final int tb_munion_aditem=0x7f030009;
    public static final int tb_munion_adview=0x7f03000a;
    public static final int umeng_common_download_notification=0x7f03000b;
    public static final int umeng_update_dialog=0x7f03000c;
  }
  public static final class string {
    public static final int UMAppUpdate=0x7f07001b;
    public static final int UMBreak_Network=0x7f070013;
    public static final int UMDialog_InstallAPK=0x7f07001f;
    public static final int UMGprsCondition=0x7f070019;
    public static final int UMIgnore=0x7f07001d;
    public static final int UMNewVersion=0x7f070015;
    public static final int UMNotNow=0x7f07001c;
    public static final int UMTargetSize=0x7f070018;
    public static final int UMToast_IsUpdating=0x7f07001e;
    public static final int UMUpdateCheck=0x7f070020;
    public static final int UMUpdateContent=0x7f070016;
    public static final int UMUpdateNow=0x7f07001a;
    public static final int UMUpdateSize=0x7f070017;
    public static final int UMUpdateTitle=0x7f070014;
    public static final int action_settings=0x7f070002;
    public static final int app_name=0x7f070000;
    public static final int bottomTag=0x7f07002d;
    public static final int endless=0x7f07002a;
    public static final int exit=0x7f07002e;
    public static final int for_now=0x7f070029;
    public static final int game_over=0x7f070027;
    public static final int go_on=0x7f070028;
    public static final int header=0x7f070021;
    public static final int hello_world=0x7f070001;
    public static final int high_score=0x7f070023;
    public static final int instructions=0x7f070025;
    public static final int new_game=0x7f070022;
    public static final int score=0x7f070024;
    public static final int tb_munion_tip_download_prefix=0x7f070003;
    public static final int umeng_common_action_cancel=0x7f070008;
    public static final int umeng_common_action_continue=0x7f070007;
    public static final int umeng_common_action_info_exist=0x7f070004;
    public static final int umeng_common_action_pause=0x7f070006;
    public static final int umeng_common_download_failed=0x7f07000e;
    public static final int umeng_common_download_finish=0x7f07000f;
    public static final int umeng_common_download_notification_prefix=0x7f070009;
    public static final int umeng_common_icon=0x7f070012;
    public static final int umeng_common_info_interrupt=0x7f070005;
    public static final int umeng_common_network_break_alert=0x7f07000d;
    public static final int umeng_common_patch_finish=0x7f070010;
    public static final int umeng_common_pause_notification_prefix=0x7f07000a;
    public static final int umeng_common_silent_download_finish=0x7f070011;
    public static final int umeng_common_start_download_notification=0x7f07000b;
    public static final int umeng_common_start_patch_notification=0x7f07000c;
    public static final int versionTxt=0x7f07002c;
    public static final int you_win=0x7f070026;
    public static final int youmi=0x7f07002b;
  }
}
