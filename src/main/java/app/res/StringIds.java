/*
 * Maps names to fixed int IDs, held as public static final fields of one final class with no
 * methods or instance state. Most fields take a literal in their declaration, which makes them
 * compile-time constants that javac copies into every class that reads them. The rest are blank
 * finals that the static block at the end assigns, so readers fetch those from this class at run
 * time. Both kinds share one numeric sequence: down the list the values rise with gaps, and the
 * blank ones fill slots between the literal ones.
 */
package app.res;

/**
 * The fields are public static final primitives, so any class reads them by name with no instance,
 * for example StringIds.loading yields 2131821053, and no code can reassign them after
 * initialization.
 */
public final class StringIds {
    /**
     * A literal initializer makes this a constant variable. javac copies 2131820565 into each
     * class that reads it, so changing the number here leaves already-compiled readers holding the
     * old value until they are rebuilt too.
     */
    public static final int abc_action_bar_home_description = 2131820565;
    public static final int abc_action_bar_up_description = 2131820566;
    public static final int abc_action_menu_overflow_description = 2131820567;
    public static final int abc_action_mode_done = 2131820568;
    public static final int abc_activity_chooser_view_see_all = 2131820569;
    public static final int abc_activitychooserview_choose_application = 2131820570;
    public static final int abc_capital_off = 2131820571;
    public static final int abc_capital_on = 2131820572;
    public static final int abc_menu_alt_shortcut_label = 2131820573;
    public static final int abc_menu_ctrl_shortcut_label = 2131820574;
    public static final int abc_menu_delete_shortcut_label = 2131820575;
    public static final int abc_menu_enter_shortcut_label = 2131820576;
    public static final int abc_menu_function_shortcut_label = 2131820577;
    public static final int abc_menu_meta_shortcut_label = 2131820578;
    public static final int abc_menu_shift_shortcut_label = 2131820579;
    public static final int abc_menu_space_shortcut_label = 2131820580;
    public static final int abc_menu_sym_shortcut_label = 2131820581;
    public static final int abc_prepend_shortcut_label = 2131820582;
    public static final int abc_search_hint = 2131820583;
    public static final int abc_searchview_description_clear = 2131820584;
    public static final int abc_searchview_description_query = 2131820585;
    public static final int abc_searchview_description_search = 2131820586;
    public static final int abc_searchview_description_submit = 2131820587;
    public static final int abc_searchview_description_voice = 2131820588;
    public static final int abc_shareactionprovider_share_with = 2131820589;
    public static final int abc_shareactionprovider_share_with_application = 2131820590;
    public static final int abc_toolbar_collapse_description = 2131820591;
    /**
     * The jump from 2131820591 on the line above to 2131820613 here leaves 21 unused numbers.
     * Adding an offset to one ID therefore does not reliably give the next one in the list.
     */
    public static final int androidx_camera_default_config_provider = 2131820613;
    /**
     * Blank final: the compiler requires exactly one assignment in the static block below, and
     * dropping it or adding a second is a compile error. Its number there, 2131820614, fits
     * between the 2131820613 above and app_name's 2131820616.
     */
    public static final int app_drag_delete;
    public static final int app_let_go_drag_delete;
    /**
     * Back to a literal initializer. The two kinds are mixed in one list, so whether a field is
     * inlined depends on its own declaration, not on its neighbours.
     */
    public static final int app_name = 2131820616;
    public static final int appbar_scrolling_view_behavior = 2131820618;
    public static final int bottom_sheet_behavior = 2131820620;
    public static final int character_counter_content_description = 2131820633;
    public static final int character_counter_overflowed_content_description = 2131820634;
    public static final int character_counter_pattern = 2131820635;
    public static final int chip_text = 2131820637;
    /**
     * This blank pair gets 2131820638 and 2131820639, which sit between chip_text at 2131820637
     * and the 2131820640 on the next line. Counting both kinds, the sequence has no gap at this
     * spot.
     */
    public static final int city_select_all_country;
    public static final int city_select_any;
    public static final int clear_text_end_icon_content_description = 2131820640;
    /**
     * These two are declared side by side but are assigned 2131820717 and 2131820737, 20 apart.
     * Adjacency in the source says nothing about numeric distance.
     */
    public static final int dialog_message_goto_permission_setting;
    public static final int dialog_title_execute;
    /**
     * These five run without gaps from 2131820769 to 2131820773. Being constants, they can serve
     * as case labels in a switch over an int value.
     */
    public static final int errcode_cancel = 2131820769;
    public static final int errcode_deny = 2131820770;
    public static final int errcode_success = 2131820771;
    public static final int errcode_unknown = 2131820772;
    public static final int errcode_unsupported = 2131820773;
    public static final int error_icon_content_description = 2131820774;
    public static final int exposed_dropdown_menu_content_description = 2131820778;
    public static final int fab_transformation_scrim_behavior = 2131820779;
    public static final int fab_transformation_sheet_behavior = 2131820780;
    public static final int forget_password_button = 2131820783;
    public static final int format_message_with_title_text = 2131820790;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820812;
    public static final int hint_description_text = 2131820836;
    public static final int icon_content_description = 2131821014;
    /**
     * Thirteen constants with one shared prefix take the unbroken run 2131821027 through
     * 2131821039.
     */
    public static final int jiguang_socialize_cancel_btn_str = 2131821027;
    public static final int jiguang_socialize_send_btn_str = 2131821028;
    public static final int jiguang_socialize_share = 2131821029;
    public static final int jiguang_socialize_sina = 2131821030;
    public static final int jiguang_socialize_text_add_custom_platform = 2131821031;
    public static final int jiguang_socialize_text_cp_link = 2131821032;
    public static final int jiguang_socialize_text_qq_key = 2131821033;
    public static final int jiguang_socialize_text_qq_zone_key = 2131821034;
    public static final int jiguang_socialize_text_sina_key = 2131821035;
    public static final int jiguang_socialize_text_sina_msg_key = 2131821036;
    public static final int jiguang_socialize_text_weixin_circle_key = 2131821037;
    public static final int jiguang_socialize_text_weixin_favorite_key = 2131821038;
    public static final int jiguang_socialize_text_weixin_key = 2131821039;
    /**
     * label_cancel and label_ok are not constant expressions. A switch cannot use them as case
     * labels and an annotation cannot use them as element values, so code that tests an int
     * against them needs if comparisons.
     */
    public static final int label_cancel;
    public static final int label_ok;
    public static final int load_failed = 2131821052;
    public static final int loading = 2131821053;
    public static final int login_button = 2131821062;
    public static final int login_error_field_required;
    public static final int login_error_parameter;
    public static final int login_loading;
    public static final int login_mobile_hint = 2131821067;
    public static final int login_user_name_hint = 2131821070;
    public static final int login_user_name_or_mobile_hint = 2131821071;
    public static final int login_verification_code_hint = 2131821073;
    /**
     * This prefix group skips one number: 2131821093 is followed by 2131821095. From 2131821096
     * the next 31 constants then run without a break to 2131821126.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821092;
    public static final int mtrl_chip_close_icon_content_description = 2131821093;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821095;
    public static final int mtrl_picker_a11y_next_month = 2131821096;
    public static final int mtrl_picker_a11y_prev_month = 2131821097;
    public static final int mtrl_picker_announce_current_selection = 2131821098;
    public static final int mtrl_picker_cancel = 2131821099;
    public static final int mtrl_picker_confirm = 2131821100;
    public static final int mtrl_picker_date_header_selected = 2131821101;
    public static final int mtrl_picker_date_header_title = 2131821102;
    public static final int mtrl_picker_date_header_unselected = 2131821103;
    public static final int mtrl_picker_day_of_week_column_header = 2131821104;
    public static final int mtrl_picker_invalid_format = 2131821105;
    public static final int mtrl_picker_invalid_format_example = 2131821106;
    public static final int mtrl_picker_invalid_format_use = 2131821107;
    public static final int mtrl_picker_invalid_range = 2131821108;
    public static final int mtrl_picker_navigate_to_year_description = 2131821109;
    public static final int mtrl_picker_out_of_range = 2131821110;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821111;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821112;
    public static final int mtrl_picker_range_header_selected = 2131821113;
    public static final int mtrl_picker_range_header_title = 2131821114;
    public static final int mtrl_picker_range_header_unselected = 2131821115;
    public static final int mtrl_picker_save = 2131821116;
    public static final int mtrl_picker_text_input_date_hint = 2131821117;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821118;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821119;
    public static final int mtrl_picker_text_input_day_abbr = 2131821120;
    public static final int mtrl_picker_text_input_month_abbr = 2131821121;
    public static final int mtrl_picker_text_input_year_abbr = 2131821122;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821123;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821124;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821125;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821126;
    public static final int name_cancel_text = 2131821162;
    /**
     * no_network at 2131821575 follows name_cancel_text at 2131821162, a gap of 413 numbers. IDs
     * near each other in the list can still be far apart in value.
     */
    public static final int no_network = 2131821575;
    public static final int password_again_edit_hint = 2131821595;
    public static final int password_auto_login_hint = 2131821596;
    public static final int password_edit_hint = 2131821597;
    public static final int password_min_length_hint = 2131821599;
    public static final int password_remember_password_hint = 2131821600;
    public static final int password_toggle_content_description = 2131821601;
    public static final int path_password_eye = 2131821602;
    public static final int path_password_eye_mask_strike_through = 2131821603;
    public static final int path_password_eye_mask_visible = 2131821604;
    public static final int path_password_strike_through = 2131821605;
    /**
     * This blank trio is assigned 2131821632, 2131821636 and 2131821637 in the static block. The
     * first two are four apart, not one.
     */
    public static final int permission_read_storage_rationale;
    public static final int permission_title_rationale;
    public static final int permission_write_storage_rationale;
    public static final int picker_select = 2131821639;
    /**
     * The blank pickerview_hours gets 2131821640, which lands between picker_select at 2131821639
     * and picture_all_audio at 2131821641.
     */
    public static final int pickerview_hours;
    public static final int picture_all_audio = 2131821641;
    public static final int picture_audio = 2131821642;
    public static final int picture_audio_empty = 2131821643;
    public static final int picture_audio_error = 2131821644;
    public static final int picture_camera = 2131821645;
    public static final int picture_camera_roll = 2131821646;
    public static final int picture_camera_roll_num = 2131821647;
    public static final int picture_cancel = 2131821648;
    public static final int picture_choose_limit_seconds = 2131821649;
    public static final int picture_choose_max_seconds = 2131821650;
    public static final int picture_choose_min_seconds = 2131821651;
    public static final int picture_completed = 2131821652;
    public static final int picture_confirm = 2131821653;
    public static final int picture_data_exception = 2131821654;
    public static final int picture_data_null = 2131821655;
    public static final int picture_done = 2131821656;
    public static final int picture_done_front_num = 2131821657;
    public static final int picture_empty = 2131821658;
    public static final int picture_empty_audio_title = 2131821659;
    public static final int picture_empty_title = 2131821660;
    public static final int picture_error = 2131821661;
    public static final int picture_gif_tag = 2131821662;
    public static final int picture_go_setting = 2131821663;
    /**
     * picture_jurisdiction is the one blank field among the picture_ names. A switch over this
     * group can list every other member as a case label but not this one. Its value, 2131821664,
     * closes the one-number hole between 2131821663 and 2131821665.
     */
    public static final int picture_jurisdiction;
    public static final int picture_know = 2131821665;
    public static final int picture_long_chart = 2131821666;
    public static final int picture_message_audio_max_num = 2131821667;
    public static final int picture_message_max_num = 2131821668;
    public static final int picture_message_video_max_num = 2131821669;
    public static final int picture_min_img_num = 2131821670;
    public static final int picture_min_video_num = 2131821671;
    public static final int picture_not_crop_data = 2131821672;
    public static final int picture_original_image = 2131821673;
    public static final int picture_pause_audio = 2131821674;
    public static final int picture_photo_camera = 2131821675;
    public static final int picture_photo_pictures = 2131821676;
    public static final int picture_photo_recording = 2131821677;
    public static final int picture_photograph = 2131821678;
    public static final int picture_play_audio = 2131821679;
    public static final int picture_please = 2131821680;
    public static final int picture_please_select = 2131821681;
    public static final int picture_preview = 2131821682;
    public static final int picture_preview_image_num = 2131821683;
    public static final int picture_preview_num = 2131821684;
    public static final int picture_prompt = 2131821685;
    public static final int picture_prompt_content = 2131821686;
    public static final int picture_quit_audio = 2131821687;
    public static final int picture_record_video = 2131821688;
    public static final int picture_recording_time_is_short = 2131821689;
    public static final int picture_rule = 2131821690;
    public static final int picture_save_error = 2131821691;
    public static final int picture_save_success = 2131821692;
    public static final int picture_select = 2131821693;
    public static final int picture_send = 2131821694;
    public static final int picture_send_num = 2131821695;
    public static final int picture_stop_audio = 2131821696;
    public static final int picture_take_picture = 2131821697;
    public static final int picture_tape = 2131821698;
    public static final int picture_video_error = 2131821699;
    public static final int picture_video_toast = 2131821700;
    public static final int picture_warning = 2131821701;
    /**
     * The prompt_ names alternate between kinds. prompt_user_name_long below is a constant at
     * 2131822005, while its neighbours prompt_user_name_error and prompt_user_name_null are blank
     * and get 2131822004 and 2131822006.
     */
    public static final int prompt_city_port_null;
    public static final int prompt_comp_type_null;
    public static final int prompt_load_user_info_error = 2131821969;
    public static final int prompt_mobile_error = 2131821971;
    public static final int prompt_mobile_null;
    public static final int prompt_mobile_short;
    public static final int prompt_password_different_error;
    public static final int prompt_password_null_error;
    public static final int prompt_password_short;
    public static final int prompt_user_name_blank;
    public static final int prompt_user_name_error;
    public static final int prompt_user_name_long = 2131822005;
    public static final int prompt_user_name_null;
    public static final int prompt_user_name_short;
    public static final int prompt_verification_code_error = 2131822008;
    public static final int prompt_verification_code_null;
    public static final int prompt_verification_code_short;
    public static final int register_button = 2131822020;
    public static final int register_error_field_required;
    public static final int register_loading;
    public static final int resend_verification_code;
    /**
     * search_menu_title at 2131822053 falls between the blank resend_verification_code at
     * 2131822044 and the blank send_verification_code_button at 2131822061.
     */
    public static final int search_menu_title = 2131822053;
    public static final int send_verification_code_button;
    public static final int send_verification_code_error_field_required;
    public static final int skip_button = 2131822072;
    public static final int status_bar_notification_info_overflow = 2131822076;
    public static final int timepicker_cancel = 2131822109;
    public static final int timepicker_clear = 2131822110;
    /**
     * The timepicker_ names span 2131822109 through 2131822119 without gaps. Eleven fields share
     * that run, four of them blank (day, minutes, month, year) and seven constants.
     */
    public static final int timepicker_day;
    public static final int timepicker_end_titlte = 2131822112;
    public static final int timepicker_minutes;
    public static final int timepicker_month;
    public static final int timepicker_seconds = 2131822115;
    public static final int timepicker_start_titlte = 2131822116;
    public static final int timepicker_submit = 2131822117;
    public static final int timepicker_titlte = 2131822118;
    public static final int timepicker_year;
    /**
     * Among the title_ names, find_password, find_username, login and register are blank, while
     * inbox, outbox and system_box are constants. Only the latter three are inlined into readers.
     */
    public static final int title_find_password;
    public static final int title_find_username;
    public static final int title_inbox = 2131822230;
    public static final int title_login;
    public static final int title_outbox = 2131822258;
    public static final int title_register;
    public static final int title_system_box = 2131822318;
    /**
     * Nine ucrop_ constants take the unbroken run 2131822373 through 2131822381.
     */
    public static final int ucrop_crop = 2131822373;
    public static final int ucrop_error_input_data_is_absent = 2131822374;
    public static final int ucrop_gif_tag = 2131822375;
    public static final int ucrop_label_edit_photo = 2131822376;
    public static final int ucrop_label_original = 2131822377;
    public static final int ucrop_menu_crop = 2131822378;
    public static final int ucrop_mutate_exception_hint = 2131822379;
    public static final int ucrop_rotate = 2131822380;
    public static final int ucrop_scale = 2131822381;
    public static final int verify_error_field_required = 2131822408;
    /**
     * The blank waiting_loading gets 2131822411, directly before web_view_load_error_body at
     * 2131822412.
     */
    public static final int waiting_loading;
    public static final int web_view_load_error_body = 2131822412;
    public static final int web_view_load_error_title = 2131822413;
    /**
     * 2131822414 is the largest value here and stays below the int limit of 2147483647 by
     * 15661233. A literal beyond that range would not compile as an int.
     */
    public static final int web_view_spinner_progress_dialog_message = 2131822414;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // The JVM runs this block once, during class initialization. Reading a blank field such as
        // StringIds.label_ok triggers that initialization first, while reading a constant such as
        // app_name does not, because its value is already compiled into the reader.
        app_drag_delete = 2131820614;
        app_let_go_drag_delete = 2131820615;
        city_select_all_country = 2131820638;
        city_select_any = 2131820639;
        dialog_message_goto_permission_setting = 2131820717;
        dialog_title_execute = 2131820737;
        // The assignments follow declaration order. Nothing inside the block reads these fields,
        // so the language does not require that order, but it makes a missing or doubled name easy
        // to find against the list above.
        label_cancel = 2131821046;
        label_ok = 2131821047;
        login_error_field_required = 2131821063;
        login_error_parameter = 2131821064;
        login_loading = 2131821066;
        permission_read_storage_rationale = 2131821632;
        permission_title_rationale = 2131821636;
        permission_write_storage_rationale = 2131821637;
        pickerview_hours = 2131821640;
        picture_jurisdiction = 2131821664;
        prompt_city_port_null = 2131821941;
        prompt_comp_type_null = 2131821945;
        // prompt_mobile_null and prompt_mobile_short take 2131821972 and 2131821973. They sit
        // directly after the constant prompt_mobile_error at 2131821971 declared above.
        prompt_mobile_null = 2131821972;
        prompt_mobile_short = 2131821973;
        prompt_password_different_error = 2131821975;
        prompt_password_null_error = 2131821976;
        prompt_password_short = 2131821977;
        prompt_user_name_blank = 2131822003;
        prompt_user_name_error = 2131822004;
        prompt_user_name_null = 2131822006;
        prompt_user_name_short = 2131822007;
        prompt_verification_code_null = 2131822009;
        prompt_verification_code_short = 2131822010;
        register_error_field_required = 2131822021;
        register_loading = 2131822022;
        // resend_verification_code at 2131822044 is followed by send_verification_code_button at
        // 2131822061. The 16 numbers between them include the constant search_menu_title, so most
        // of that range is unused here.
        resend_verification_code = 2131822044;
        send_verification_code_button = 2131822061;
        send_verification_code_error_field_required = 2131822062;
        // These four assignments supply 2131822111, 2131822113, 2131822114 and 2131822119. They
        // complete the unbroken timepicker_ run whose other seven values come from declarations
        // above.
        timepicker_day = 2131822111;
        timepicker_minutes = 2131822113;
        timepicker_month = 2131822114;
        timepicker_year = 2131822119;
        title_find_password = 2131822216;
        title_find_username = 2131822217;
        title_login = 2131822232;
        title_register = 2131822271;
        // At the block's end the compiler checks that each blank final above has been assigned. A
        // new blank declaration without a matching line here fails to compile rather than
        // defaulting to zero.
        waiting_loading = 2131822411;
    }
}
