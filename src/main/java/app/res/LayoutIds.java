/*
 * Holds integer identifiers for layout resources as static final int fields on a final class, with
 * no methods and no other state. Most fields are initialised where they are declared, so each is a
 * compile-time constant whose literal value javac copies into every class that reads it. A final
 * group is declared blank and filled in by the static block when the class is initialised, so
 * readers load those values from this class at run time.
 */
package app.res;

/**
 * Every member is static, so an instance would carry no state, and final stops the class from
 * being subclassed.
 */
public final class LayoutIds {

    /**
     * The abc_ fields take consecutive values from 0x7f0c0010 through 0x7f0c002b, one step per
     * field. Because each is a constant expression, a caller compiled against the old value keeps
     * that literal if it is changed here and the caller is not recompiled.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0010;

    public static final int abc_action_bar_up_container = 0x7f0c0011;

    public static final int abc_action_menu_item_layout = 0x7f0c0012;

    public static final int abc_action_menu_layout = 0x7f0c0013;

    public static final int abc_action_mode_bar = 0x7f0c0014;

    public static final int abc_action_mode_close_item_material = 0x7f0c0015;

    public static final int abc_activity_chooser_view = 0x7f0c0016;

    public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;

    public static final int abc_alert_dialog_material = 0x7f0c0019;

    public static final int abc_alert_dialog_title_material = 0x7f0c001a;

    public static final int abc_cascading_menu_item_layout = 0x7f0c001b;

    public static final int abc_dialog_title_material = 0x7f0c001c;

    public static final int abc_expanded_menu_layout = 0x7f0c001d;

    public static final int abc_list_menu_item_checkbox = 0x7f0c001e;

    public static final int abc_list_menu_item_icon = 0x7f0c001f;

    public static final int abc_list_menu_item_layout = 0x7f0c0020;

    public static final int abc_list_menu_item_radio = 0x7f0c0021;

    public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;

    public static final int abc_popup_menu_item_layout = 0x7f0c0023;

    public static final int abc_screen_content_include = 0x7f0c0024;

    public static final int abc_screen_simple = 0x7f0c0025;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;

    public static final int abc_screen_toolbar = 0x7f0c0027;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;

    public static final int abc_search_view = 0x7f0c0029;

    public static final int abc_select_dialog_material = 0x7f0c002a;

    public static final int abc_tooltip = 0x7f0c002b;


    /**
     * Values jump here from 0x7f0c002b to 0x7f0c0180. Some numbers in that gap belong to fields
     * set in the static block, for example activity_account_sync at 0x7f0c002c and
     * city_select_layout at 0x7f0c017f.
     */
    public static final int combobox_item = 0x7f0c0180;

    public static final int combobox_listview = 0x7f0c0181;

    public static final int combox_main = 0x7f0c0182;

    public static final int custom_dialog = 0x7f0c0183;
    /**
     * The design_ fields run consecutively from 0x7f0c0187 to 0x7f0c0195. customer_service_pop,
     * assigned in the static block, takes 0x7f0c0184, just after custom_dialog at 0x7f0c0183.
     */
    public static final int design_bottom_navigation_item = 0x7f0c0187;

    public static final int design_bottom_sheet_dialog = 0x7f0c0188;

    public static final int design_layout_snackbar = 0x7f0c0189;

    public static final int design_layout_snackbar_include = 0x7f0c018a;

    public static final int design_layout_tab_icon = 0x7f0c018b;

    public static final int design_layout_tab_text = 0x7f0c018c;

    public static final int design_menu_item_action_area = 0x7f0c018d;

    public static final int design_navigation_item = 0x7f0c018e;

    public static final int design_navigation_item_header = 0x7f0c018f;

    public static final int design_navigation_item_separator = 0x7f0c0190;

    public static final int design_navigation_item_subheader = 0x7f0c0191;

    public static final int design_navigation_menu = 0x7f0c0192;

    public static final int design_navigation_menu_item = 0x7f0c0193;

    public static final int design_text_input_end_icon = 0x7f0c0194;

    public static final int design_text_input_start_icon = 0x7f0c0195;

    /**
     * Between the design_ run and these fields sit several static-block values, such as the
     * fragment_register_ fields at 0x7f0c01ca to 0x7f0c01ce and gv_filter_image at 0x7f0c01d8. The
     * numbers here therefore do not follow on from the previous line.
     */
    public static final int include_no_elevation_toolbar = 0x7f0c01dc;

    public static final int include_toolbar = 0x7f0c01df;

    public static final int layout_bottom_picture = 0x7f0c01e8;

    public static final int layout_description_edit = 0x7f0c01e9;

    public static final int layout_empty = 0x7f0c01eb;

    public static final int layout_number = 0x7f0c01f4;

    /**
     * This field takes 0x7f0c02ab, one past load_more_layout, which the static block sets to
     * 0x7f0c02aa.
     */
    public static final int login_content_layout = 0x7f0c02ab;

    /**
     * The mtrl_ fields form one unbroken run from 0x7f0c02c6 to 0x7f0c02e1, one step per field in
     * declaration order.
     */
    public static final int mtrl_alert_dialog = 0x7f0c02c6;

    public static final int mtrl_alert_dialog_actions = 0x7f0c02c7;

    public static final int mtrl_alert_dialog_title = 0x7f0c02c8;

    public static final int mtrl_alert_select_dialog_item = 0x7f0c02c9;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c02ca;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c02cb;

    public static final int mtrl_calendar_day = 0x7f0c02cc;

    public static final int mtrl_calendar_day_of_week = 0x7f0c02cd;

    public static final int mtrl_calendar_days_of_week = 0x7f0c02ce;

    public static final int mtrl_calendar_horizontal = 0x7f0c02cf;

    public static final int mtrl_calendar_month = 0x7f0c02d0;

    public static final int mtrl_calendar_month_labeled = 0x7f0c02d1;

    public static final int mtrl_calendar_month_navigation = 0x7f0c02d2;

    public static final int mtrl_calendar_months = 0x7f0c02d3;

    public static final int mtrl_calendar_vertical = 0x7f0c02d4;

    public static final int mtrl_calendar_year = 0x7f0c02d5;

    public static final int mtrl_layout_snackbar = 0x7f0c02d6;

    public static final int mtrl_layout_snackbar_include = 0x7f0c02d7;

    public static final int mtrl_picker_actions = 0x7f0c02d8;

    public static final int mtrl_picker_dialog = 0x7f0c02d9;

    public static final int mtrl_picker_fullscreen = 0x7f0c02da;

    public static final int mtrl_picker_header_dialog = 0x7f0c02db;

    public static final int mtrl_picker_header_fullscreen = 0x7f0c02dc;

    public static final int mtrl_picker_header_selection_text = 0x7f0c02dd;

    public static final int mtrl_picker_header_title_text = 0x7f0c02de;

    public static final int mtrl_picker_header_toggle = 0x7f0c02df;

    public static final int mtrl_picker_text_input_date = 0x7f0c02e0;

    public static final int mtrl_picker_text_input_date_range = 0x7f0c02e1;

    /**
     * The notification_ fields likewise run without gaps from 0x7f0c02e4 to 0x7f0c02f2.
     */
    public static final int notification_action = 0x7f0c02e4;

    public static final int notification_action_tombstone = 0x7f0c02e5;

    public static final int notification_media_action = 0x7f0c02e6;

    public static final int notification_media_cancel_action = 0x7f0c02e7;

    public static final int notification_template_big_media = 0x7f0c02e8;

    public static final int notification_template_big_media_custom = 0x7f0c02e9;

    public static final int notification_template_big_media_narrow = 0x7f0c02ea;

    public static final int notification_template_big_media_narrow_custom = 0x7f0c02eb;

    public static final int notification_template_custom_big = 0x7f0c02ec;

    public static final int notification_template_icon_group = 0x7f0c02ed;

    public static final int notification_template_lines_media = 0x7f0c02ee;

    public static final int notification_template_media = 0x7f0c02ef;

    public static final int notification_template_media_custom = 0x7f0c02f0;

    public static final int notification_template_part_chronometer = 0x7f0c02f1;

    public static final int notification_template_part_time = 0x7f0c02f2;

    /**
     * Numeric order and declaration order differ here. 0x7f0c02f8 is picker_datetime_dialog, set
     * in the static block, and 0x7f0c02f9 is picker_datetime_include, declared further down. This
     * field continues the sequence at 0x7f0c02fa.
     */
    public static final int picker_datetime_popupwindow = 0x7f0c02fa;

    public static final int picture_activity_external_preview = 0x7f0c02fb;

    public static final int picture_activity_video_play = 0x7f0c02fc;

    public static final int picture_album_folder_item = 0x7f0c02fd;

    public static final int picture_alert_dialog = 0x7f0c02fe;

    public static final int picture_audio_dialog = 0x7f0c02ff;

    public static final int picture_camera_view = 0x7f0c0300;
    public static final int picture_dialog_camera_selected = 0x7f0c0301;

    public static final int picture_empty = 0x7f0c0302;

    public static final int picture_image_grid_item = 0x7f0c0303;

    public static final int picture_image_preview = 0x7f0c0304;

    public static final int picture_item_camera = 0x7f0c0305;

    public static final int picture_play_audio = 0x7f0c0306;

    public static final int picture_preview = 0x7f0c0307;

    public static final int picture_preview_title_bar = 0x7f0c0308;

    public static final int picture_prompt_dialog = 0x7f0c0309;

    /**
     * The picture_ run skips 0x7f0c030a between picture_prompt_dialog and this field. That value
     * is assigned to picture_selector in the static block.
     */
    public static final int picture_title_bar = 0x7f0c030b;

    public static final int picture_wechat_preview_gallery = 0x7f0c030c;

    public static final int picture_wechat_style_preview = 0x7f0c030d;

    public static final int picture_wechat_style_preview_title_bar = 0x7f0c030e;

    public static final int picture_wechat_style_selector = 0x7f0c030f;

    public static final int picture_wechat_style_title_bar = 0x7f0c0310;

    public static final int picture_wind_base_dialog = 0x7f0c0311;

    public static final int picture_window_folder = 0x7f0c0312;

    public static final int register_content_layout = 0x7f0c031f;
    public static final int remark_red = 0x7f0c0321;

    public static final int select_dialog_item_material = 0x7f0c0324;

    public static final int select_dialog_multichoice_material = 0x7f0c0325;

    public static final int select_dialog_singlechoice_material = 0x7f0c0326;

    public static final int socialize_share_menu_item = 0x7f0c0328;

    /**
     * Interleaved with static-block fields: sort_listview_item is 0x7f0c0329 and
     * spinner_checked_text is 0x7f0c032a, ahead of this field at 0x7f0c032b. spinner_item_layout
     * at 0x7f0c032c sits between this field and spinner_item_small_layout.
     */
    public static final int spinner_item_center_layout = 0x7f0c032b;

    public static final int spinner_item_small_layout = 0x7f0c032d;

    public static final int support_simple_spinner_dropdown_item = 0x7f0c032e;

    /**
     * The test_ fields advance by two in places, for example 0x7f0c0330 to 0x7f0c0332 to
     * 0x7f0c0334. No field in this class holds the skipped numbers.
     */
    public static final int test_action_chip = 0x7f0c0330;

    public static final int test_design_checkbox = 0x7f0c0332;

    public static final int test_reflow_chipgroup = 0x7f0c0334;

    public static final int test_toolbar = 0x7f0c0335;

    public static final int test_toolbar_custom_background = 0x7f0c0336;

    public static final int test_toolbar_elevation = 0x7f0c0337;

    public static final int test_toolbar_surface = 0x7f0c0338;

    public static final int text_view_with_line_height_from_appearance = 0x7f0c0339;

    public static final int text_view_with_line_height_from_layout = 0x7f0c033a;

    public static final int text_view_with_line_height_from_style = 0x7f0c033b;

    public static final int text_view_with_theme_line_height = 0x7f0c033c;

    public static final int text_view_without_line_height = 0x7f0c033d;


    /**
     * The ucrop_ fields run consecutively from 0x7f0c033f to 0x7f0c0345, the highest value in the
     * class.
     */
    public static final int ucrop_activity_photobox = 0x7f0c033f;

    public static final int ucrop_aspect_ratio = 0x7f0c0340;

    public static final int ucrop_controls = 0x7f0c0341;

    public static final int ucrop_layout_rotate_wheel = 0x7f0c0342;

    public static final int ucrop_layout_scale_wheel = 0x7f0c0343;

    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c0344;

    public static final int ucrop_view = 0x7f0c0345;

    /**
     * These fields are blank finals. Java requires each one to be definitely assigned exactly once
     * in the static block, so declaring one here without an assignment below, or assigning it
     * twice, will not compile. Because they are not constant expressions, they cannot be used as
     * case labels in a switch.
     */
    public static final int city_select_layout;
    public static final int spinner_item_layout;
    public static final int spinner_checked_text;
    public static final int sort_listview_item;
    public static final int picker_datetime_dialog;

    /**
     * Unlike its neighbours, this field has an initializer, so it is an ordinary compile-time
     * constant and the static block does not touch it.
     */
    public static final int activity_picselect_layout = 0x7f0c00e6;

    public static final int gv_filter_image;

    public static final int layout_swipe;

    public static final int load_more_layout;

    /**
     * This constant takes 0x7f0c02f9, between picker_datetime_dialog (0x7f0c02f8, static block)
     * and picker_datetime_popupwindow (0x7f0c02fa, declared above).
     */
    public static final int picker_datetime_include = 0x7f0c02f9;
    public static final int activity_account_sync;
    public static final int activity_register;
    public static final int activity_fast_register;
    public static final int activity_find_password;
    public static final int activity_find_username;
    public static final int activity_login;
    public static final int fragment_register_account_info;
    public static final int fragment_register_credentials_info;
    public static final int fragment_register_detail_info;
    public static final int fragment_register_ship_archives_info;
    public static final int fragment_register_success_info;
    public static final int customer_service_pop;
    public static final int picture_selector;
    public static final int activity_web_view;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // The assignments are ordered by ascending value, which here also matches alphabetical
        // order, rather than by declaration order. Java accepts any order as long as each blank
        // final is assigned once.
        activity_account_sync = 0x7f0c002c;
        activity_fast_register = 0x7f0c0093;
        activity_find_password = 0x7f0c0094;
        activity_find_username = 0x7f0c0095;
        activity_login = 0x7f0c00b2;
        activity_register = 0x7f0c00f6;
        activity_web_view = 0x7f0c0157;
        city_select_layout = 0x7f0c017f;
        customer_service_pop = 0x7f0c0184;
        fragment_register_account_info = 0x7f0c01ca;
        fragment_register_credentials_info = 0x7f0c01cb;
        fragment_register_detail_info = 0x7f0c01cc;
        fragment_register_ship_archives_info = 0x7f0c01cd;
        fragment_register_success_info = 0x7f0c01ce;
        gv_filter_image = 0x7f0c01d8;
        layout_swipe = 0x7f0c01fa;
        load_more_layout = 0x7f0c02aa;
        picker_datetime_dialog = 0x7f0c02f8;
        picture_selector = 0x7f0c030a;
        sort_listview_item = 0x7f0c0329;
        spinner_checked_text = 0x7f0c032a;
        // Callers read these values from this class when it is initialised instead of inlining
        // them. An edit to one of them therefore reaches existing callers without recompiling
        // them, which is not true of the constant fields declared with initializers.
        spinner_item_layout = 0x7f0c032c;
    }
}
