/*
 * Gives each view element a fixed int identifier, held as a static final field of a final class
 * that has no methods, so callers can name an element instead of writing a raw number. Most fields
 * get their value in the declaration. Those are compile-time constants, and the Java compiler
 * copies their values into every class that reads them. The other fields are declared blank and
 * get their values once, in the static block at the bottom, when the class is initialized; readers
 * fetch those from this class at run time. Callers need no order of calls, since nothing here
 * changes after initialization.
 */
package app.res;

/**
 * View resource ids.
 */

public final class ViewIds {

  /**
   * BOTTOM_END, BOTTOM_START, TOP_END and TOP_START are plain int constants like the lower-case
   * fields. Letter case is part of a Java name, so BOTTOM_START (0x7f09000f) and start
   * (0x7f090f56), or TOP_START (0x7f090076) and top (0x7f090fc8), are different fields with
   * different values. Using one in place of the other compiles without any warning and simply
   * yields the other number.
   */
  public static final int BOTTOM_END = 0x7f09000e;

  public static final int BOTTOM_START = 0x7f09000f;

  public static final int TOP_END = 0x7f090075;

  public static final int TOP_START = 0x7f090076;

  public static final int accessibility_action_clickable_span = 0x7f090093;

  /**
   * The 32 custom action ids, suffixes 0 to 31, take the 32 consecutive values 0x7f090094 to
   * 0x7f0900b3, but in the string order of their names rather than numeric order: _0 is
   * 0x7f090094, _1 is 0x7f090095, _10 is 0x7f090096, and _2 only comes at 0x7f0900a0. So the id
   * for index n cannot be found by adding n to accessibility_custom_action_0. For n = 2 that sum
   * is 0x7f090096, which is the value of _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f090094;

  public static final int accessibility_custom_action_1 = 0x7f090095;

  public static final int accessibility_custom_action_10 = 0x7f090096;

  public static final int accessibility_custom_action_11 = 0x7f090097;

  public static final int accessibility_custom_action_12 = 0x7f090098;

  public static final int accessibility_custom_action_13 = 0x7f090099;

  public static final int accessibility_custom_action_14 = 0x7f09009a;

  public static final int accessibility_custom_action_15 = 0x7f09009b;

  public static final int accessibility_custom_action_16 = 0x7f09009c;

  public static final int accessibility_custom_action_17 = 0x7f09009d;

  public static final int accessibility_custom_action_18 = 0x7f09009e;

  public static final int accessibility_custom_action_19 = 0x7f09009f;

  public static final int accessibility_custom_action_2 = 0x7f0900a0;

  public static final int accessibility_custom_action_20 = 0x7f0900a1;

  public static final int accessibility_custom_action_21 = 0x7f0900a2;

  public static final int accessibility_custom_action_22 = 0x7f0900a3;

  public static final int accessibility_custom_action_23 = 0x7f0900a4;

  public static final int accessibility_custom_action_24 = 0x7f0900a5;

  public static final int accessibility_custom_action_25 = 0x7f0900a6;

  public static final int accessibility_custom_action_26 = 0x7f0900a7;

  public static final int accessibility_custom_action_27 = 0x7f0900a8;

  public static final int accessibility_custom_action_28 = 0x7f0900a9;

  public static final int accessibility_custom_action_29 = 0x7f0900aa;

  public static final int accessibility_custom_action_3 = 0x7f0900ab;

  public static final int accessibility_custom_action_30 = 0x7f0900ac;

  public static final int accessibility_custom_action_31 = 0x7f0900ad;

  public static final int accessibility_custom_action_4 = 0x7f0900ae;

  public static final int accessibility_custom_action_5 = 0x7f0900af;

  public static final int accessibility_custom_action_6 = 0x7f0900b0;

  public static final int accessibility_custom_action_7 = 0x7f0900b1;

  public static final int accessibility_custom_action_8 = 0x7f0900b2;

  public static final int accessibility_custom_action_9 = 0x7f0900b3;

  /**
   * Declared without a value, so this is a blank final that the static block assigns. Unlike its
   * constant neighbours, it is not a constant expression. It cannot serve as a switch case label,
   * as an annotation element value, or inside the initializer of another compile-time constant.
   */
  public static final int account_sync_webview;

  /**
   * action0 (0x7f0900b6) and actions (0x7f0900c9) are separate ids despite their near-identical
   * names. The action_* values that follow are not gap-free either: action_text is 0x7f0900c7 but
   * actions is 0x7f0900c9. A neighbour's id therefore cannot be worked out by adding one.
   */
  public static final int action0 = 0x7f0900b6;

  public static final int action_bar = 0x7f0900b7;

  public static final int action_bar_activity_content = 0x7f0900b8;

  public static final int action_bar_container = 0x7f0900b9;

  public static final int action_bar_root = 0x7f0900ba;

  public static final int action_bar_spinner = 0x7f0900bb;

  public static final int action_bar_subtitle = 0x7f0900bc;

  public static final int action_bar_title = 0x7f0900bd;

  public static final int action_container = 0x7f0900be;

  public static final int action_context_bar = 0x7f0900bf;

  public static final int action_divider = 0x7f0900c0;

  public static final int action_image = 0x7f0900c1;

  public static final int action_menu_divider = 0x7f0900c2;

  public static final int action_menu_presenter = 0x7f0900c3;

  public static final int action_mode_bar = 0x7f0900c4;

  public static final int action_mode_bar_stub = 0x7f0900c5;

  public static final int action_mode_close_button = 0x7f0900c6;

  public static final int action_text = 0x7f0900c7;

  public static final int actions = 0x7f0900c9;

  public static final int activity_chooser_view_content = 0x7f090125;

  public static final int activity_fast_register_webView;

  public static final int activity_login_root_layout;

  /**
   * In the activity_register_* group, the four text view ids are blank finals set in the static
   * block (0x7f0903b0 to 0x7f0903b3), while activity_register_root_layout has its value inline
   * (0x7f0903b4). All five values are consecutive, yet only the root layout id is a compile-time
   * constant. A switch over these ids can list the root layout as a case label but has to test the
   * other four with if statements.
   */
  public static final int activity_register_close_textView;

  public static final int activity_register_next_step_textView;

  public static final int activity_register_pre_step_textView;

  public static final int activity_register_register_textView;

  public static final int activity_register_root_layout = 0x7f0903b4;

  public static final int activity_web_webView_webView;

  /**
   * Short general names such as add, async, auto and blocking share one flat namespace with the
   * screen-specific ids below. Java allows each field name only once per class, so each name here
   * maps to exactly one value. Adding a field whose name is already taken is a compile error.
   */
  public static final int add = 0x7f0905d3;

  public static final int alertTitle = 0x7f0905e7;

  public static final int async = 0x7f0905f0;

  public static final int auto = 0x7f0905f3;

  public static final int back = 0x7f0905f6;

  public static final int background = 0x7f0905f8;

  public static final int blocking = 0x7f09060d;

  public static final int bottom = 0x7f090617;

  /**
   * bottomLine (0x7f090619) and bottom_line (0x7f09061b) differ only in naming style, but they are
   * distinct ids. Picking the wrong spelling still compiles and quietly yields the other number,
   * so the exact spelling decides which value a caller gets.
   */
  public static final int bottomLine = 0x7f090619;

  public static final int bottom_line = 0x7f09061b;

  /**
   * In the btn group, btnCheck, btnOk and btn_commit are constants, while btnCancel, btnClear,
   * btnSubmit and btn_cancel are assigned in the static block. btnCancel (0x7f09061e) and
   * btn_cancel (0x7f090628) are two different ids with the same words in their names.
   */
  public static final int btnCancel;

  public static final int btnCheck = 0x7f09061f;

  public static final int btnClear;

  public static final int btnOk = 0x7f090621;

  public static final int btnSubmit;

  public static final int btn_cancel;

  public static final int btn_commit = 0x7f09062b;

  public static final int buttonPanel = 0x7f09065d;

  public static final int cameraView = 0x7f09065f;

  public static final int cancel_action = 0x7f090661;

  public static final int cancel_button = 0x7f090664;

  public static final int capture_layout = 0x7f090668;

  public static final int catalog;

  /**
   * All cb* ids are compile-time constants. A shared name fragment says nothing about a shared
   * value: cb_isGif (0x7f09068a) and tv_isGif (0x7f091023) are unrelated numbers, and so are
   * cb_preview_img (0x7f090690) and preview_image (0x7f090dbb).
   */
  public static final int cbEnabledMask = 0x7f09067e;

  public static final int cbPage = 0x7f090680;

  public static final int cb_choose_mode = 0x7f090681;

  public static final int cb_compress = 0x7f090682;

  public static final int cb_crop = 0x7f090684;

  public static final int cb_crop_circular = 0x7f090685;

  public static final int cb_custom_camera = 0x7f090686;

  public static final int cb_editor = 0x7f090687;

  public static final int cb_hide = 0x7f090688;

  public static final int cb_isCamera = 0x7f090689;

  public static final int cb_isGif = 0x7f09068a;

  public static final int cb_mode = 0x7f09068c;

  public static final int cb_original = 0x7f09068d;

  public static final int cb_preview_audio = 0x7f09068f;

  public static final int cb_preview_img = 0x7f090690;

  public static final int cb_preview_video = 0x7f090691;

  public static final int cb_showCropFrame = 0x7f090692;

  public static final int cb_showCropGrid = 0x7f090693;

  public static final int cb_single_back = 0x7f090694;

  public static final int cb_styleCrop = 0x7f090695;

  public static final int cb_voice = 0x7f090698;

  public static final int center = 0x7f09069e;

  public static final int centerCrop = 0x7f09069f;

  public static final int centerInside = 0x7f0906a0;

  public static final int check = 0x7f0906a5;

  public static final int checkbox = 0x7f0906a7;

  public static final int checked = 0x7f0906a9;

  public static final int chip = 0x7f0906ac;

  public static final int chip_group = 0x7f0906b0;

  public static final int chronometer = 0x7f0906b8;

  /**
   * The three list ids are blank finals numbered in the alphabetical order of their names: city
   * 0x7f0906ba, district 0x7f0906bb, province 0x7f0906bc. The numbering follows the names, not any
   * province, district, city nesting. One list's id should not be derived from another's by an
   * offset.
   */
  public static final int city_select_layout_city_listView;

  public static final int city_select_layout_district_listView;

  public static final int city_select_layout_province_listView;

  public static final int clear_text = 0x7f0906bd;

  public static final int comboButton = 0x7f0906cd;

  public static final int comboEditText = 0x7f0906ce;

  public static final int confirm_button = 0x7f0906d7;

  /**
   * confirm_find_textview (0x7f0906d8) is a blank final, yet it sits right next to the constant
   * confirm_button (0x7f0906d7). Adjacent values say nothing about which kind a field is. Only the
   * presence or absence of an initializer on the declaration does.
   */
  public static final int confirm_find_textview;

  public static final int container = 0x7f0906dc;

  public static final int content = 0x7f0906dd;

  public static final int contentPanel = 0x7f0906de;

  public static final int controls_shadow = 0x7f0906e5;

  public static final int controls_wrapper = 0x7f0906e6;

  public static final int coordinator = 0x7f0906e8;

  public static final int custom = 0x7f0906f1;

  public static final int customPanel = 0x7f0906f2;

  /**
   * Four blank finals with consecutive values 0x7f0906f3 to 0x7f0906f6, whose suffixes 01 to 04
   * run in the same order as the values. Here index and value do line up: 01 plus 3 gives the
   * value of 04. This is unlike the accessibility custom action ids above, but any arithmetic on
   * them still ties callers to this exact numbering.
   */
  public static final int customer_service_01;

  public static final int customer_service_02;

  public static final int customer_service_03;

  public static final int customer_service_04;

  public static final int cut = 0x7f0906f7;

  public static final int date_picker_actions = 0x7f0906fe;

  /**
   * day, hour, min, month and year are blank finals spread far apart: day is 0x7f090700, hour
   * 0x7f09086f, min 0x7f090ce5, month 0x7f090cea and year 0x7f0910c0. Their values cannot be
   * derived from one another, and each gets its own line in the static block.
   */
  public static final int day;

  public static final int decor_content_parent = 0x7f090705;

  public static final int default_activity_button = 0x7f090708;

  public static final int design_bottom_sheet = 0x7f090711;

  public static final int design_menu_item_action_area = 0x7f090712;

  public static final int design_menu_item_action_area_stub = 0x7f090713;

  public static final int design_menu_item_text = 0x7f090714;

  public static final int design_navigation_view = 0x7f090715;

  public static final int dialog_button = 0x7f090717;

  public static final int dropdown_menu = 0x7f09075d;

  public static final int edit_query = 0x7f090766;

  public static final int end = 0x7f090769;

  public static final int end_padder = 0x7f09076b;

  public static final int expand_activities_button = 0x7f0907a6;

  public static final int expanded_menu = 0x7f0907a7;

  public static final int fade = 0x7f0907a8;

  public static final int fill = 0x7f0907ac;

  public static final int filled = 0x7f0907af;

  public static final int first_image = 0x7f0907b2;

  public static final int fiv;

  public static final int fixed = 0x7f0907b7;

  public static final int folder_list = 0x7f0907bf;

  public static final int forever = 0x7f0907c1;

  public static final int front = 0x7f090823;

  public static final int ghost_view = 0x7f09083f;

  public static final int ghost_view_holder = 0x7f090840;

  public static final int glide_custom_view_target_tag = 0x7f090841;

  public static final int gone = 0x7f090842;

  public static final int group_divider = 0x7f090852;

  public static final int home = 0x7f09086b;

  public static final int hour;

  public static final int ib_delete = 0x7f090871;

  public static final int icon = 0x7f090873;

  public static final int icon_group = 0x7f090874;

  public static final int id_listview = 0x7f090875;

  public static final int id_recycler = 0x7f090876;

  public static final int id_txt = 0x7f090877;

  public static final int image = 0x7f09087a;

  public static final int image_flash = 0x7f09087b;

  public static final int image_preview = 0x7f09087c;

  public static final int image_switch = 0x7f09087d;

  public static final int image_view_crop = 0x7f09087e;

  public static final int image_view_logo = 0x7f09087f;

  public static final int image_view_state_aspect_ratio = 0x7f090880;

  public static final int image_view_state_rotate = 0x7f090881;

  public static final int image_view_state_scale = 0x7f090882;

  /**
   * The four img_* ids are blank finals with consecutive values 0x7f090889 to 0x7f09088c, in name
   * order: bus license, id card a, id card b, trans license.
   */
  public static final int img_bus_license;

  public static final int img_id_card_a;

  public static final int img_id_card_b;

  public static final int img_trans_license;

  public static final int info = 0x7f090890;

  public static final int invisible = 0x7f090891;

  public static final int italic = 0x7f090894;

  public static final int item_touch_helper_previous_elevation = 0x7f0908a2;

  /**
   * ivPlay (0x7f0908a6) and iv_play (0x7f0908b9) are different ids, as are ivImage and image, or
   * ivPicture and picture_id_preview. The camel-case and underscore spellings are never aliases
   * for one another.
   */
  public static final int ivArrow = 0x7f0908a3;

  public static final int ivImage = 0x7f0908a4;

  public static final int ivPicture = 0x7f0908a5;

  public static final int ivPlay = 0x7f0908a6;

  /**
   * iv_del (0x7f0908ae) is a blank final, while ib_delete (0x7f090871) and tv_delete_text
   * (0x7f091006) are three separate values. Only ib_delete of these is a compile-time constant.
   */
  public static final int iv_del;

  public static final int iv_dot = 0x7f0908af;

  public static final int iv_photo = 0x7f0908b8;

  public static final int iv_play = 0x7f0908b9;

  public static final int iv_video = 0x7f0908be;

  public static final int labeled = 0x7f0908d3;

  public static final int largeLabel = 0x7f0908d4;

  /**
   * The lay_* ids are all blank finals, and their values have gaps: 0x7f0908e6, 0x7f0908e7,
   * 0x7f0908f2, 0x7f09090b, 0x7f090920 and 0x7f090932. They cannot be treated as a contiguous
   * range. Code that handles all of them has to name each field.
   */
  public static final int lay_company_carrier_show;

  public static final int lay_company_show;

  public static final int lay_dlysxkz_show;

  public static final int lay_person_show;

  public static final int lay_register_content_fragment;

  public static final int lay_yyzz_show;

  public static final int layout_aspect_ratio = 0x7f090933;

  public static final int layout_bottom_picture_camera_layout = 0x7f090934;

  public static final int layout_bottom_picture_cancel_button = 0x7f090935;

  public static final int layout_bottom_picture_gallery_layout = 0x7f090936;

  /**
   * layout_content (0x7f090939) and layout_holder (0x7f090947) are blank finals, while every other
   * layout_* id around them carries an inline value. The prefix alone does not tell a reader which
   * fields can appear as switch case labels.
   */
  public static final int layout_content;

  public static final int layout_description_edit_editText = 0x7f09093a;

  public static final int layout_holder;

  public static final int layout_rotate_wheel = 0x7f09094a;

  public static final int layout_scale_wheel = 0x7f09094e;

  public static final int left = 0x7f090951;

  public static final int left_back = 0x7f090952;

  public static final int line1 = 0x7f090953;

  public static final int line3 = 0x7f090954;

  public static final int linearlayout1 = 0x7f090957;

  public static final int listMode = 0x7f09095c;

  public static final int list_item = 0x7f09095f;

  public static final int loading = 0x7f090c9c;

  /**
   * The login_content_layout_* group is mixed. The forget password, forget username and register
   * text ids have inline values, while the login button, both edit texts, both text input layouts
   * and the remember password check box are set in the static block. All nine values fall between
   * 0x7f090ca1 and 0x7f090ca9.
   */
  public static final int login_content_layout_forget_password_TextView = 0x7f090ca1;

  public static final int login_content_layout_forget_username_TextView = 0x7f090ca2;

  public static final int login_content_layout_login_button;

  public static final int login_content_layout_password_editText;

  public static final int login_content_layout_password_textInputLayout;

  public static final int login_content_layout_register_TextView = 0x7f090ca6;

  public static final int login_content_layout_remember_password_checkBox;

  public static final int login_content_layout_user_name_editText;

  public static final int login_content_layout_user_name_textInputLayout;

  public static final int longImg = 0x7f090cab;

  public static final int masked = 0x7f090cb1;

  public static final int media_actions = 0x7f090cd4;

  public static final int menu_crop = 0x7f090cd7;

  public static final int menu_loader = 0x7f090cd8;

  public static final int message = 0x7f090ce0;

  public static final int min;

  public static final int mini = 0x7f090ce6;

  public static final int minus = 0x7f090ce7;

  public static final int mixed = 0x7f090ce8;

  /**
   * month (0x7f090cea) is a blank final, while month_grid (0x7f090ceb), the very next value, and
   * the other month_* ids are constants. Sharing a prefix and adjacent numbers does not make two
   * fields the same kind.
   */
  public static final int month;

  public static final int month_grid = 0x7f090ceb;

  public static final int month_navigation_bar = 0x7f090cec;

  public static final int month_navigation_fragment_toggle = 0x7f090ced;

  public static final int month_navigation_next = 0x7f090cee;

  public static final int month_navigation_previous = 0x7f090cef;

  public static final int month_title = 0x7f090cf0;

  /**
   * All mtrl_* ids are compile-time constants. As with every inline value in this class, a class
   * that reads one keeps its own copy of the number from the time it was compiled. Changing a
   * value here does not reach such a class until that class is recompiled as well.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f090cf3;

  public static final int mtrl_calendar_days_of_week = 0x7f090cf4;

  public static final int mtrl_calendar_frame = 0x7f090cf5;

  public static final int mtrl_calendar_main_pane = 0x7f090cf6;

  public static final int mtrl_calendar_months = 0x7f090cf7;

  public static final int mtrl_calendar_selection_frame = 0x7f090cf8;

  public static final int mtrl_calendar_text_input_frame = 0x7f090cf9;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090cfa;

  public static final int mtrl_card_checked_layer_id = 0x7f090cfb;

  public static final int mtrl_child_content_container = 0x7f090cfc;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090cfd;

  public static final int mtrl_picker_fullscreen = 0x7f090cff;

  public static final int mtrl_picker_header = 0x7f090d00;

  public static final int mtrl_picker_header_selection_text = 0x7f090d01;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090d02;

  public static final int mtrl_picker_header_toggle = 0x7f090d03;

  public static final int mtrl_picker_text_input_date = 0x7f090d04;

  public static final int mtrl_picker_text_input_range_end = 0x7f090d05;

  public static final int mtrl_picker_text_input_range_start = 0x7f090d06;

  public static final int mtrl_picker_title_text = 0x7f090d07;

  public static final int multiply = 0x7f090d08;

  public static final int musicSeekBar = 0x7f090d09;

  public static final int navigation_header_container = 0x7f090d10;

  public static final int none = 0x7f090d1a;

  public static final int normal = 0x7f090d1b;

  public static final int notification_background = 0x7f090d1e;

  public static final int notification_main_column = 0x7f090d1f;

  public static final int notification_main_column_container = 0x7f090d20;

  public static final int off = 0x7f090d24;

  public static final int on = 0x7f090d29;

  public static final int outline = 0x7f090d60;

  public static final int packed = 0x7f090d62;

  public static final int parallax = 0x7f090d64;

  public static final int parent = 0x7f090d65;

  public static final int parentPanel = 0x7f090d66;

  public static final int parent_matrix = 0x7f090d67;

  public static final int password_toggle = 0x7f090d68;

  public static final int percent = 0x7f090d73;

  public static final int pictureLeftBack = 0x7f090d76;

  public static final int picture_id_preview = 0x7f090d77;

  public static final int picture_recycler = 0x7f090d78;

  public static final int picture_right = 0x7f090d79;

  /**
   * picture_selector_recyclerView (0x7f090d7a) is a blank final in a run of picture_* constants,
   * and it is distinct from picture_recycler (0x7f090d78) and id_recycler (0x7f090876).
   */
  public static final int picture_selector_recyclerView;

  public static final int picture_send = 0x7f090d7b;

  public static final int picture_title = 0x7f090d7c;

  public static final int picture_tvMediaNum = 0x7f090d7d;

  public static final int picture_tv_cancel = 0x7f090d7e;

  public static final int picture_tv_ok = 0x7f090d7f;

  public static final int picture_tv_photo = 0x7f090d80;

  public static final int picture_tv_video = 0x7f090d81;

  public static final int pin = 0x7f090d82;

  public static final int plus = 0x7f090d88;

  public static final int pop_layout;

  public static final int preview_image = 0x7f090dbb;

  public static final int preview_pager = 0x7f090dbc;

  public static final int progress = 0x7f090dbf;

  public static final int progress_circular = 0x7f090dc0;

  public static final int progress_horizontal = 0x7f090dc1;

  public static final int radio = 0x7f090dfa;

  public static final int rb_all = 0x7f090e01;

  public static final int rb_alpha = 0x7f090e02;

  public static final int rb_audio = 0x7f090e03;

  /**
   * rb_comp (0x7f090e09) and rb_person (0x7f090e28) are the rb_* fields assigned in the static
   * block. The other rb_* fields shown carry inline values, so only those can be used as case
   * labels.
   */
  public static final int rb_comp;

  /**
   * The rb_crop_* values follow the string order of their names, not the numeric order of the
   * ratios: 16to9 is 0x7f090e0c, 1to1 0x7f090e0d, 3to2 0x7f090e0e, 3to4 0x7f090e0f and default
   * 0x7f090e10. The 1to1 id sits after 16to9, so sorting ids by value does not sort ratios by
   * size.
   */
  public static final int rb_crop_16to9 = 0x7f090e0c;

  public static final int rb_crop_1to1 = 0x7f090e0d;

  public static final int rb_crop_3to2 = 0x7f090e0e;

  public static final int rb_crop_3to4 = 0x7f090e0f;

  public static final int rb_crop_default = 0x7f090e10;

  public static final int rb_de = 0x7f090e11;

  public static final int rb_default = 0x7f090e12;

  public static final int rb_default_style = 0x7f090e13;

  public static final int rb_female = 0x7f090e16;

  public static final int rb_fr = 0x7f090e17;

  public static final int rb_image = 0x7f090e1b;

  public static final int rb_jpan = 0x7f090e1d;

  public static final int rb_ka = 0x7f090e1e;

  public static final int rb_male = 0x7f090e22;

  public static final int rb_num_style = 0x7f090e25;

  public static final int rb_person;

  public static final int rb_photo_default_animation = 0x7f090e29;

  public static final int rb_photo_up_animation = 0x7f090e2a;

  public static final int rb_portugal = 0x7f090e2b;

  public static final int rb_sina_style = 0x7f090e2d;

  public static final int rb_slide_in = 0x7f090e2e;

  public static final int rb_spanish = 0x7f090e2f;

  public static final int rb_system = 0x7f090e30;

  public static final int rb_tw = 0x7f090e3a;

  public static final int rb_us = 0x7f090e3b;

  public static final int rb_video = 0x7f090e3c;

  public static final int rb_we_chat_style = 0x7f090e3d;

  public static final int rb_white_style = 0x7f090e3e;

  public static final int recycler = 0x7f090e4b;

  /**
   * Of the fourteen register_content_layout_* fields, only verification_code_send_button
   * (0x7f090e5d) is a blank final. The other thirteen are constants from 0x7f090e51 to 0x7f090e5e.
   * A separate field, verification_code_send_button (0x7f091087), has a different value, so the
   * two must not be swapped.
   */
  public static final int register_content_layout_mobile_editText = 0x7f090e51;

  public static final int register_content_layout_mobile_linearLayout = 0x7f090e52;

  public static final int register_content_layout_mobile_textInputLayout = 0x7f090e53;

  public static final int register_content_layout_password1_editText = 0x7f090e54;

  public static final int register_content_layout_password1_textInputLayout = 0x7f090e55;

  public static final int register_content_layout_password2_editText = 0x7f090e56;

  public static final int register_content_layout_password2_textInputLayout = 0x7f090e57;

  public static final int register_content_layout_register_button = 0x7f090e58;

  public static final int register_content_layout_user_name_editText = 0x7f090e59;

  public static final int register_content_layout_user_name_linearLayout = 0x7f090e5a;

  public static final int register_content_layout_user_name_textInputLayout = 0x7f090e5b;

  public static final int register_content_layout_verification_code_editText = 0x7f090e5c;

  public static final int register_content_layout_verification_code_send_button;

  public static final int register_content_layout_verification_code_textInputLayout = 0x7f090e5e;

  /**
   * register_qita_tips, relative_qita_layout, rg_account_type and rg_sex are blank finals. The
   * rgb_* ids after them, from 0x7f090e80 to 0x7f090e86, are constants. rg_sex (0x7f090e7a) and
   * rb_male or rb_female are distinct values.
   */
  public static final int register_qita_tips;

  public static final int relative_qita_layout;

  public static final int rg_account_type;

  public static final int rg_sex;

  public static final int rgb_animation = 0x7f090e80;

  public static final int rgb_crop = 0x7f090e81;

  public static final int rgb_language = 0x7f090e82;

  public static final int rgb_language2 = 0x7f090e83;

  public static final int rgb_list_anim = 0x7f090e84;

  public static final int rgb_photo_mode = 0x7f090e85;

  public static final int rgb_style = 0x7f090e86;

  public static final int right = 0x7f090e87;

  public static final int right_icon = 0x7f090e88;

  public static final int right_side = 0x7f090e89;

  public static final int rlAlbum = 0x7f090e8a;

  public static final int rlSeekBar = 0x7f090e8d;

  public static final int rl_bottom = 0x7f090e91;

  public static final int rl_title = 0x7f090e94;

  public static final int rootView = 0x7f090e96;

  public static final int rootViewBg = 0x7f090e97;

  public static final int rotate_scroll_wheel = 0x7f090e99;

  public static final int rounded = 0x7f090e9a;

  public static final int rv_gallery = 0x7f090eac;

  public static final int save_non_transition_alpha = 0x7f090eb3;

  public static final int save_overlay_view = 0x7f090eb4;

  public static final int scale = 0x7f090eb5;

  public static final int scale_scroll_wheel = 0x7f090eb6;

  public static final int screen = 0x7f090eb7;

  public static final int scrollIndicatorDown = 0x7f090eb9;

  public static final int scrollIndicatorUp = 0x7f090eba;

  public static final int scrollView = 0x7f090ebb;

  public static final int scrollable = 0x7f090ebe;

  public static final int search_badge = 0x7f090ec0;

  public static final int search_bar = 0x7f090ec1;

  public static final int search_button = 0x7f090ec2;

  public static final int search_close_btn = 0x7f090ec3;

  public static final int search_edit_frame = 0x7f090ec4;

  public static final int search_go_btn = 0x7f090ec5;

  public static final int search_mag_icon = 0x7f090ec6;

  public static final int search_plate = 0x7f090ec7;

  public static final int search_src_text = 0x7f090ec9;

  public static final int search_voice_btn = 0x7f090ecc;

  public static final int secondaryProgress = 0x7f090ece;

  public static final int select_bar_layout = 0x7f090ed4;

  public static final int select_dialog_listview = 0x7f090edb;

  public static final int selected = 0x7f090ede;

  public static final int shortcut = 0x7f090ef5;

  public static final int slide = 0x7f090f20;

  public static final int smallLabel = 0x7f090f21;

  public static final int snackbar_action = 0x7f090f22;

  public static final int snackbar_text = 0x7f090f23;

  public static final int socialize_image_view = 0x7f090f26;

  public static final int socialize_text_view = 0x7f090f27;

  /**
   * The five sp_* ids and both spinner_item_* ids are blank finals with scattered values:
   * sp_city_port is 0x7f090f2b, sp_user_role 0x7f090f3d, and spinner_item_label 0x7f090f4c.
   * spacer, split_action_bar and spread, interleaved with them, carry inline values.
   */
  public static final int sp_city_port;

  public static final int sp_frzjlx;

  public static final int sp_paper_type;

  public static final int sp_qita_role;

  public static final int sp_user_role;

  public static final int spacer = 0x7f090f45;

  public static final int spinner_item_checked_image;

  public static final int spinner_item_label;

  public static final int split_action_bar = 0x7f090f4e;

  public static final int spread = 0x7f090f50;

  public static final int spread_inside = 0x7f090f51;

  public static final int src_atop = 0x7f090f52;

  public static final int src_in = 0x7f090f53;

  public static final int src_over = 0x7f090f54;

  public static final int start = 0x7f090f56;

  public static final int state_aspect_ratio = 0x7f090f5c;

  public static final int state_rotate = 0x7f090f5d;

  public static final int state_scale = 0x7f090f5e;

  public static final int status_bar_latest_event_content = 0x7f090f62;

  public static final int stretch = 0x7f090f65;

  public static final int submenuarrow = 0x7f090f66;

  public static final int submit_area = 0x7f090f67;

  public static final int surfaceView = 0x7f090f68;

  public static final int tabMode = 0x7f090f7d;

  public static final int tag_accessibility_actions = 0x7f090f7e;

  public static final int tag_accessibility_clickable_spans = 0x7f090f7f;

  public static final int tag_accessibility_heading = 0x7f090f80;

  public static final int tag_accessibility_pane_title = 0x7f090f81;

  public static final int tag_screen_reader_focusable = 0x7f090f82;

  public static final int tag_transition_group = 0x7f090f83;

  public static final int tag_unhandled_key_event_manager = 0x7f090f84;

  public static final int tag_unhandled_key_listeners = 0x7f090f85;

  public static final int test_checkbox_android_button_tint = 0x7f090f90;

  public static final int test_checkbox_app_button_tint = 0x7f090f91;

  public static final int text = 0x7f090f95;

  public static final int text2 = 0x7f090f96;

  public static final int textSpacerNoButtons = 0x7f090f98;

  public static final int textSpacerNoTitle = 0x7f090f99;

  public static final int text_input_end_icon = 0x7f090f9c;

  public static final int text_input_start_icon = 0x7f090f9d;

  public static final int text_view_crop = 0x7f090f9f;

  public static final int text_view_rotate = 0x7f090fa0;

  public static final int text_view_scale = 0x7f090fa1;

  public static final int textinput_counter = 0x7f090fa2;

  public static final int textinput_error = 0x7f090fa3;

  public static final int textinput_helper_text = 0x7f090fa4;

  public static final int textureView = 0x7f090fa8;

  public static final int time = 0x7f090fae;

  /**
   * time (0x7f090fae) is a constant, but its neighbours timeTitle (0x7f090faf), timepicker
   * (0x7f090fb1) and title (0x7f090fb2) are blank finals. titleDividerNoCustom (0x7f090fb3), right
   * after title, is a constant again.
   */
  public static final int timeTitle;

  public static final int timepicker;

  public static final int title;

  public static final int titleDividerNoCustom = 0x7f090fb3;

  public static final int titleViewBg = 0x7f090fb4;

  public static final int title_template = 0x7f090fb7;

  /**
   * toolbar (0x7f090fc5) and toolbar_title (0x7f090fc6) are blank finals with consecutive values.
   * toolbar_title is not the same id as title or tv_title.
   */
  public static final int toolbar;

  public static final int toolbar_title;

  public static final int top = 0x7f090fc8;

  public static final int topPanel = 0x7f090fc9;

  public static final int top_line = 0x7f090fcb;

  public static final int touch_outside = 0x7f090fce;

  public static final int transition_current_scene = 0x7f090fd1;

  public static final int transition_layout_save = 0x7f090fd2;

  public static final int transition_position = 0x7f090fd3;

  public static final int transition_scene_layoutid_cache = 0x7f090fd4;

  public static final int transition_transform = 0x7f090fd5;

  /**
   * tvTitle (0x7f090fe1), tv_title (0x7f091068) and title (0x7f090fb2) are three unrelated values.
   * tvTitle and tv_title are constants, while title is set in the static block.
   */
  public static final int tvCamera = 0x7f090fd9;

  public static final int tvCheck = 0x7f090fda;

  public static final int tvMediaNum = 0x7f090fdc;

  public static final int tvTitle = 0x7f090fe1;

  public static final int tv_PlayPause = 0x7f090fe3;

  public static final int tv_Quit = 0x7f090fe4;

  public static final int tv_Stop = 0x7f090fe5;

  /**
   * From tv_account_sync to tv_zczb, many tv_* fields are blank finals, interleaved with constants
   * such as tv_confirm, tv_content, tv_empty, tv_ok, tv_select_num and tv_title. Each declaration
   * has to be checked before a tv_* id is used where a constant expression is required.
   */
  public static final int tv_account_sync;

  public static final int tv_belong_area;

  public static final int tv_bus_scope;

  public static final int tv_check_code;

  public static final int tv_company_address;

  public static final int tv_company_name;

  public static final int tv_company_short_name;

  public static final int tv_confirm = 0x7f090ffc;

  public static final int tv_content = 0x7f090fff;

  public static final int tv_delete_text;

  public static final int tv_duration;

  public static final int tv_email;

  public static final int tv_empty = 0x7f091010;

  public static final int tv_end_city;

  public static final int tv_fax;

  public static final int tv_folder_name = 0x7f09101b;

  public static final int tv_frmc;

  public static final int tv_frzjh;

  public static final int tv_gif = 0x7f09101e;

  public static final int tv_identity_no;

  public static final int tv_isGif = 0x7f091023;

  public static final int tv_land_line;

  /**
   * tv_left (0x7f091025) and tv_right (0x7f091051) are blank finals and differ from left
   * (0x7f090951), right (0x7f090e87), left_back and right_side, which all carry inline values.
   */
  public static final int tv_left;

  public static final int tv_linker;

  public static final int tv_linkno;

  public static final int tv_long_chart = 0x7f09102b;

  public static final int tv_mobile;

  public static final int tv_musicStatus = 0x7f091034;

  public static final int tv_musicTime = 0x7f091035;

  public static final int tv_musicTotal = 0x7f091036;

  public static final int tv_need_audit;

  public static final int tv_no_audit;

  public static final int tv_ok = 0x7f09103a;

  public static final int tv_original_tips = 0x7f09103c;

  public static final int tv_paper_no;

  public static final int tv_password;

  public static final int tv_password_again;

  public static final int tv_person_address;

  public static final int tv_person_name;

  public static final int tv_post_code;

  public static final int tv_qq;

  public static final int tv_remark;

  public static final int tv_right;

  public static final int tv_select_num = 0x7f091058;

  public static final int tv_selected = 0x7f091059;

  public static final int tv_ship_length;

  public static final int tv_ship_type;

  public static final int tv_sign = 0x7f09105c;

  public static final int tv_ssss;

  public static final int tv_start_city;

  public static final int tv_title = 0x7f091068;

  public static final int tv_trans_license;

  public static final int tv_user_name;

  public static final int tv_vessel;

  public static final int tv_weight;

  public static final int tv_yyzz;

  public static final int tv_zczb;

  public static final int ucrop = 0x7f091079;

  public static final int ucrop_frame = 0x7f09107a;

  public static final int ucrop_photobox = 0x7f09107b;

  public static final int unchecked = 0x7f09107c;

  public static final int uniform = 0x7f09107d;

  public static final int unlabeled = 0x7f09107e;

  public static final int up = 0x7f091081;

  /**
   * This blank final (0x7f091087) is separate from
   * register_content_layout_verification_code_send_button (0x7f090e5d). Both are assigned in the
   * static block, so neither can be a case label.
   */
  public static final int verification_code_send_button;

  public static final int video = 0x7f09108d;

  public static final int video_line = 0x7f09108e;

  public static final int video_play_preview = 0x7f09108f;

  public static final int video_view = 0x7f091090;

  public static final int viewBorder = 0x7f091091;

  public static final int view_count_tag = 0x7f091095;

  public static final int view_index_tag = 0x7f091096;

  public static final int view_offset_helper = 0x7f0910a2;

  public static final int view_overlay = 0x7f0910a3;

  public static final int view_tag = 0x7f0910a4;

  public static final int visible = 0x7f0910a6;

  public static final int wrap = 0x7f0910af;

  public static final int wrap_content = 0x7f0910b0;

  public static final int wrapper_controls = 0x7f0910b2;

  public static final int wrapper_reset_rotate = 0x7f0910b3;

  public static final int wrapper_rotate_by_angle = 0x7f0910b4;

  public static final int wrapper_states = 0x7f0910b5;

  /**
   * Each blank final above must be definitely assigned exactly once in the static block. Declaring
   * a new field without an initializer and leaving out its assignment is a compile error, and so
   * is assigning such a field twice or assigning one that already has an inline value.
   */
  public static final int year;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // The first read of any field set in this block from another class initializes ViewIds, which
    // runs the block. Reading only inline constants does not initialize the class, because their
    // values are already compiled into the reader. Values set here are fetched at run time, so
    // changing one reaches callers without recompiling them.
    account_sync_webview = 0x7f0900b4;
    activity_fast_register_webView = 0x7f090298;
    activity_login_root_layout = 0x7f0902f3;
    activity_register_close_textView = 0x7f0903b0;
    activity_register_next_step_textView = 0x7f0903b1;
    activity_register_pre_step_textView = 0x7f0903b2;
    activity_register_register_textView = 0x7f0903b3;
    activity_web_webView_webView = 0x7f09052d;
    btnCancel = 0x7f09061e;
    btnClear = 0x7f090620;
    btnSubmit = 0x7f090622;
    btn_cancel = 0x7f090628;
    catalog = 0x7f09067d;
    city_select_layout_city_listView = 0x7f0906ba;
    city_select_layout_district_listView = 0x7f0906bb;
    city_select_layout_province_listView = 0x7f0906bc;
    confirm_find_textview = 0x7f0906d8;
    customer_service_01 = 0x7f0906f3;
    customer_service_02 = 0x7f0906f4;
    customer_service_03 = 0x7f0906f5;
    customer_service_04 = 0x7f0906f6;
    day = 0x7f090700;
    fiv = 0x7f0907b6;
    hour = 0x7f09086f;
    img_bus_license = 0x7f090889;
    img_id_card_a = 0x7f09088a;
    img_id_card_b = 0x7f09088b;
    img_trans_license = 0x7f09088c;
    iv_del = 0x7f0908ae;
    lay_company_carrier_show = 0x7f0908e6;
    lay_company_show = 0x7f0908e7;
    lay_dlysxkz_show = 0x7f0908f2;
    lay_person_show = 0x7f09090b;
    lay_register_content_fragment = 0x7f090920;
    lay_yyzz_show = 0x7f090932;
    layout_content = 0x7f090939;
    layout_holder = 0x7f090947;
    login_content_layout_login_button = 0x7f090ca3;
    login_content_layout_password_editText = 0x7f090ca4;
    login_content_layout_password_textInputLayout = 0x7f090ca5;
    login_content_layout_remember_password_checkBox = 0x7f090ca7;
    login_content_layout_user_name_editText = 0x7f090ca8;
    login_content_layout_user_name_textInputLayout = 0x7f090ca9;
    min = 0x7f090ce5;
    month = 0x7f090cea;
    picture_selector_recyclerView = 0x7f090d7a;
    pop_layout = 0x7f090d8b;
    rb_comp = 0x7f090e09;
    rb_person = 0x7f090e28;
    // This one assignment is what makes the verification code send button the only
    // register_content_layout_* id that is not a compile-time constant.
    register_content_layout_verification_code_send_button = 0x7f090e5d;
    register_qita_tips = 0x7f090e5f;
    relative_qita_layout = 0x7f090e61;
    rg_account_type = 0x7f090e6e;
    rg_sex = 0x7f090e7a;
    sp_city_port = 0x7f090f2b;
    sp_frzjlx = 0x7f090f31;
    sp_paper_type = 0x7f090f36;
    sp_qita_role = 0x7f090f3a;
    sp_user_role = 0x7f090f3d;
    spinner_item_checked_image = 0x7f090f4b;
    spinner_item_label = 0x7f090f4c;
    timeTitle = 0x7f090faf;
    timepicker = 0x7f090fb1;
    title = 0x7f090fb2;
    toolbar = 0x7f090fc5;
    toolbar_title = 0x7f090fc6;
    tv_account_sync = 0x7f090fe8;
    tv_belong_area = 0x7f090ff0;
    tv_bus_scope = 0x7f090ff2;
    tv_check_code = 0x7f090ff6;
    tv_company_address = 0x7f090ff8;
    tv_company_name = 0x7f090ff9;
    tv_company_short_name = 0x7f090ffa;
    tv_delete_text = 0x7f091006;
    tv_duration = 0x7f09100d;
    tv_email = 0x7f09100f;
    tv_end_city = 0x7f091011;
    tv_fax = 0x7f091018;
    tv_frmc = 0x7f09101c;
    tv_frzjh = 0x7f09101d;
    tv_identity_no = 0x7f091021;
    tv_land_line = 0x7f091024;
    tv_left = 0x7f091025;
    tv_linker = 0x7f091027;
    tv_linkno = 0x7f091028;
    tv_mobile = 0x7f091032;
    tv_need_audit = 0x7f091037;
    tv_no_audit = 0x7f091038;
    tv_paper_no = 0x7f09103e;
    tv_password = 0x7f09103f;
    tv_password_again = 0x7f091040;
    tv_person_address = 0x7f091042;
    tv_person_name = 0x7f091043;
    tv_post_code = 0x7f091047;
    tv_qq = 0x7f09104b;
    tv_remark = 0x7f09104e;
    tv_right = 0x7f091051;
    tv_ship_length = 0x7f09105a;
    tv_ship_type = 0x7f09105b;
    tv_ssss = 0x7f09105e;
    tv_start_city = 0x7f09105f;
    tv_trans_license = 0x7f091069;
    tv_user_name = 0x7f09106d;
    tv_vessel = 0x7f09106f;
    tv_weight = 0x7f091072;
    tv_yyzz = 0x7f091075;
    tv_zczb = 0x7f091076;
    verification_code_send_button = 0x7f091087;
    // The assignments follow the field declaration order, but their order has no effect. None of
    // them reads another field, so each line depends only on its own literal.
    year = 0x7f0910c0;
  }
}
