package io.privonor.wave;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int end_to_start_transition = 0x7f020000;

    private anim() {
    }
  }

  public static final class attr {
    public static final int bannerSize = 0x7f010000;

    public static final int placementId = 0x7f010001;

    private attr() {
    }
  }

  public static final class bool {
    public static final int privonor_isTablet = 0x7f050002;

    private bool() {
    }
  }

  public static final class color {
    public static final int privonorColor = 0x7f06001b;

    public static final int privonorLayer2Background = 0x7f06001c;

    public static final int privonorTCFGreyColor = 0x7f06001d;

    public static final int privonorTcfAcceptBackgroundColor = 0x7f06001e;

    public static final int privonorTcfChangeChoicesTextColor = 0x7f06001f;

    public static final int privonorWaveBlack = 0x7f060020;

    public static final int privonorWaveWhite = 0x7f060021;

    private color() {
    }
  }

  public static final class dimen {
    public static final int privonor_wave_buffer_text_padding_bottom = 0x7f070052;

    public static final int privonor_wave_buffer_text_padding_top = 0x7f070053;

    public static final int privonor_wave_info_layout_padding = 0x7f070054;

    public static final int privonor_wave_right_left_controller_margin = 0x7f070055;

    public static final int privonor_wave_start_logo_margin = 0x7f070056;

    public static final int privonor_wave_top_controller_margin = 0x7f070057;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int privonor_arrow_down = 0x7f08005f;

    public static final int privonor_arrow_right = 0x7f080060;

    public static final int privonor_btn_mute_24 = 0x7f080061;

    public static final int privonor_btn_unmute_white = 0x7f080062;

    public static final int privonor_button_blue = 0x7f080063;

    public static final int privonor_button_rounded_transparent = 0x7f080064;

    public static final int privonor_circular_progress = 0x7f080065;

    public static final int privonor_left_rounded_half_transparent = 0x7f080066;

    public static final int privonor_rounded_shape_grey = 0x7f080067;

    public static final int privonor_rounded_transparent = 0x7f080068;

    public static final int privonor_top_rounded = 0x7f080069;

    public static final int ic_privonor_full_ad_close = 0x7f080198;

    public static final int ic_privonor_full_ad_fast_forward = 0x7f080199;

    public static final int ic_privonor_full_ad_info = 0x7f08019a;

    public static final int ic_privonor_full_ad_logo = 0x7f08019b;

    public static final int ic_privonor_full_ad_skip = 0x7f08019c;

    public static final int ic_privonor_shield = 0x7f08019d;

    private drawable() {
    }
  }

  public static final class id {
    public static final int accept_all_button = 0x7f0a0013;

    public static final int accept_button = 0x7f0a0014;

    public static final int adPref_progress = 0x7f0a004c;

    public static final int ad_container = 0x7f0a004e;

    public static final int ad_image_holder = 0x7f0a0051;

    public static final int ad_pref_desc = 0x7f0a0052;

    public static final int ad_pref_list = 0x7f0a0053;

    public static final int ad_pref_partner_desc = 0x7f0a0054;

    public static final int ad_pref_title = 0x7f0a0055;

    public static final int bottom_container = 0x7f0a00b4;

    public static final int bottom_sheet_info = 0x7f0a00b5;

    public static final int bottom_sheet_info_container = 0x7f0a00b6;

    public static final int bottom_sheet_info_layout = 0x7f0a00b7;

    public static final int bottom_sheet_logo = 0x7f0a00b8;

    public static final int button_about = 0x7f0a00cd;

    public static final int button_system_info = 0x7f0a00ce;

    public static final int change_choices = 0x7f0a00d7;

    public static final int close = 0x7f0a00e5;

    public static final int close_sheet = 0x7f0a00e9;

    public static final int collapsible_container = 0x7f0a00eb;

    public static final int confirm_choices = 0x7f0a00f8;

    public static final int consent_based_purposes_desc = 0x7f0a00fa;

    public static final int consent_based_purposes_title = 0x7f0a00fb;

    public static final int consent_container = 0x7f0a00fc;

    public static final int consent_features_desc = 0x7f0a00fd;

    public static final int consent_features_title = 0x7f0a00fe;

    public static final int consent_illustrations = 0x7f0a00ff;

    public static final int consent_legitimate_desc = 0x7f0a0100;

    public static final int consent_legitimate_title = 0x7f0a0101;

    public static final int consent_scrollable_container = 0x7f0a0102;

    public static final int consent_special_features_desc = 0x7f0a0103;

    public static final int consent_special_features_title = 0x7f0a0104;

    public static final int consent_special_purposes_desc = 0x7f0a0105;

    public static final int consent_special_purposes_title = 0x7f0a0106;

    public static final int countdown_close = 0x7f0a010e;

    public static final int data_category_description = 0x7f0a0115;

    public static final int data_category_list = 0x7f0a0116;

    public static final int data_category_text_button = 0x7f0a0117;

    public static final int data_category_title = 0x7f0a0118;

    public static final int detail_desc = 0x7f0a0125;

    public static final int expandable_indicator = 0x7f0a0173;

    public static final int group_type = 0x7f0a0189;

    public static final int iab_tcf_partner_header = 0x7f0a01bc;

    public static final int info = 0x7f0a01c7;

    public static final int info_container = 0x7f0a01c8;

    public static final int info_layout = 0x7f0a01c9;

    public static final int install_prompt = 0x7f0a01cc;

    public static final int item_switch = 0x7f0a01d6;

    public static final int item_title = 0x7f0a01d7;

    public static final int layer_title = 0x7f0a01dd;

    public static final int leaderboard = 0x7f0a01df;

    public static final int learn_more = 0x7f0a01e0;

    public static final int legitimate_desc = 0x7f0a01e3;

    public static final int legitimate_explanation_button = 0x7f0a01e4;

    public static final int legitimate_interest_container = 0x7f0a01e5;

    public static final int legitimate_interest_switch = 0x7f0a01e6;

    public static final int legitimate_interest_title = 0x7f0a01e7;

    public static final int legitimate_interest_toggle_container = 0x7f0a01e8;

    public static final int legitimate_list_desc = 0x7f0a01e9;

    public static final int license_webview = 0x7f0a01ea;

    public static final int loader = 0x7f0a01f2;

    public static final int loader_progress = 0x7f0a01f4;

    public static final int loader_text = 0x7f0a01f5;

    public static final int logo = 0x7f0a01f6;

    public static final int main_container = 0x7f0a01f8;

    public static final int main_screen_description = 0x7f0a01f9;

    public static final int mobile_leaderboard = 0x7f0a02cf;

    public static final int mrec = 0x7f0a02d9;

    public static final int mute = 0x7f0a02f5;

    public static final int partner_list = 0x7f0a0318;

    public static final int partner_privacy_policy_button = 0x7f0a0319;

    public static final int progress = 0x7f0a0324;

    public static final int shield = 0x7f0a0350;

    public static final int skip_video = 0x7f0a0359;

    public static final int toggle_container = 0x7f0a03b4;

    public static final int vendor_purpose = 0x7f0a03c9;

    public static final int video_install_button_container = 0x7f0a03cc;

    public static final int video_install_button_icon = 0x7f0a03cd;

    public static final int video_install_button_icon_container = 0x7f0a03ce;

    public static final int video_install_button_text = 0x7f0a03cf;

    public static final int video_player = 0x7f0a03d0;

    public static final int video_player_view = 0x7f0a03d1;

    public static final int view_progress_bar = 0x7f0a03d3;

    public static final int view_progress_text = 0x7f0a03d4;

    public static final int withdraw_consent = 0x7f0a03df;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_privonor_tcf = 0x7f0d001c;

    public static final int activity_license = 0x7f0d001d;

    public static final int activity_wave_ad_view = 0x7f0d001e;

    public static final int privonor_bottom_sheet = 0x7f0d001f;

    public static final int dialog_ad_partner = 0x7f0d0051;

    public static final int dialog_advertising_preferences = 0x7f0d0052;

    public static final int dialog_tcf_learn_more = 0x7f0d0053;

    public static final int dialog_tcf_partner = 0x7f0d0054;

    public static final int dialog_tcf_partner_data_categories = 0x7f0d0055;

    public static final int item_ad_partner_enable_all = 0x7f0d0064;

    public static final int item_ad_pref_enable_all = 0x7f0d0065;

    public static final int item_ad_pref_title = 0x7f0d0066;

    public static final int item_additional_vendor_partner = 0x7f0d0067;

    public static final int item_data_category = 0x7f0d0068;

    public static final int item_expandable_toggle = 0x7f0d0069;

    public static final int item_partner_detail = 0x7f0d006a;

    public static final int item_partners = 0x7f0d006b;

    public static final int vast_player_2 = 0x7f0d010e;

    public static final int vast_player_count_down = 0x7f0d010f;

    private layout() {
    }
  }

  public static final class raw {
    public static final int mraid = 0x7f11000b;

    public static final int omsdk_v1 = 0x7f11000c;

    private raw() {
    }
  }

  public static final class string {
    public static final int privonor_about_this_ad = 0x7f120021;

    public static final int privonor_system_info = 0x7f120022;

    public static final int consent_accept_all_button = 0x7f12009f;

    public static final int consent_ad_preferences_enable_all_toggle = 0x7f1200a0;

    public static final int consent_ad_preferences_general_info = 0x7f1200a1;

    public static final int consent_ad_preferences_title = 0x7f1200a2;

    public static final int consent_categories_of_data_button = 0x7f1200a3;

    public static final int consent_confirm_choices_button = 0x7f1200a4;

    public static final int consent_consent_based_purposes = 0x7f1200a5;

    public static final int consent_data_categories_title = 0x7f1200a6;

    public static final int consent_data_retention_info = 0x7f1200a7;

    public static final int consent_features_section_header = 0x7f1200a8;

    public static final int consent_iab_partners_section_header = 0x7f1200a9;

    public static final int consent_illustrations = 0x7f1200aa;

    public static final int consent_layer_one_accept_button = 0x7f1200ab;

    public static final int consent_layer_one_publisher_privacy_policy_url = 0x7f1200ac;

    public static final int consent_layer_one_see_more_button = 0x7f1200ad;

    public static final int consent_layer_one_title = 0x7f1200ae;

    public static final int consent_learn_more_button = 0x7f1200af;

    public static final int consent_learn_more_pp_button = 0x7f1200b0;

    public static final int consent_legitimate_interest = 0x7f1200b1;

    public static final int consent_legitimate_interest_description = 0x7f1200b2;

    public static final int consent_legitimate_interest_section_header = 0x7f1200b3;

    public static final int consent_legitimate_interest_toggle = 0x7f1200b4;

    public static final int consent_number_of_vendors_per_purpose = 0x7f1200b5;

    public static final int consent_other_partners_section_header = 0x7f1200b6;

    public static final int consent_partners_description = 0x7f1200b7;

    public static final int consent_partners_legitimate_interest_description = 0x7f1200b8;

    public static final int consent_partners_legitimate_interest_explanation = 0x7f1200b9;

    public static final int consent_partners_title = 0x7f1200ba;

    public static final int consent_purposes_section_header = 0x7f1200bb;

    public static final int consent_special_features_section_header = 0x7f1200bc;

    public static final int consent_special_purposes_section_header = 0x7f1200bd;

    public static final int consent_view_partner_pp_button = 0x7f1200be;

    public static final int consent_view_partners_button = 0x7f1200bf;

    public static final int consent_withdraw_consent_to_all_button = 0x7f1200c0;

    public static final int on_video_install_button_text = 0x7f1201a3;

    private string() {
    }
  }

  public static final class style {
    public static final int PrivonorWaveBottomSheetDialogTheme = 0x7f130000;

    public static final int PrivonorWaveBottomSheetStyle = 0x7f130001;

    public static final int PrivonorWaveButton = 0x7f130002;

    public static final int Theme_PrivonorWave = 0x7f1301d9;

    public static final int Theme_PrivonorWave_DayNight = 0x7f1301da;

    public static final int Theme_PrivonorWave_DayNight_FullScreen = 0x7f1301db;

    public static final int Theme_PrivonorWave_DialogTheme = 0x7f1301dc;

    public static final int Theme_PrivonorWave_FullScreen = 0x7f1301dd;

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f1301f3;

    private style() {
    }
  }

  public static final class styleable {
    public static final int PrivonorBannerLayout_bannerSize = 0; // 0x0

    public static final int PrivonorBannerLayout_placementId = 1; // 0x1

    public static final int[] PrivonorBannerLayout = new int[] { 0x7f010000, 0x7f010001 };

    private styleable() {
    }
  }
}
