/*
 * Declares 348 public int constants, one per name, each a fixed value from 2131230727 to
 * 2131231344, with no methods and no instance state. The names are sorted alphabetically and the
 * values rise strictly in that same order, though not always by one, so no two fields share a
 * value. Each field is static, final and set from a literal, so Java treats it as a compile-time
 * constant. javac copies the number into every class that reads it, and such a read does not
 * trigger initialisation of this class.
 */
package app.res;

/**
 * Only static fields are declared, so an instance would carry no state, and final stops a subclass
 * from adding or hiding constants. Because the copied numbers stay in the compiled readers, a
 * class that reads a field keeps the old number after a value here changes, until that class is
 * recompiled. The values are distinct constants, so they can all serve as case labels in one
 * switch. If two fields were given the same value, such a switch would fail to compile with a
 * duplicate label.
 */
public final class DrawableIds {
    /**
     * This is the smallest value in the class, and the last field's 2131231344 is the largest.
     * That is a span of 617 for 348 fields, so many numbers in between belong to no name here.
     * Every value is positive and stays 16252303 below Integer.MAX_VALUE (2147483647), so each one
     * fits a signed int without wrapping.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    
    public static final int abc_action_bar_item_background_material = 2131230728;
    
    public static final int abc_btn_borderless_material = 2131230729;
    
    public static final int abc_btn_check_material = 2131230730;
    
    /**
     * This _anim name sorts directly after its shorter prefix abc_btn_check_material, because a
     * string that is a prefix of another sorts first. That gives the two fields the neighbouring
     * values 2131230730 and 2131230731. Code should name each field rather than compute one value
     * from the other.
     */
    public static final int abc_btn_check_material_anim = 2131230731;
    
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    
    public static final int abc_btn_colored_material = 2131230734;
    
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    
    public static final int abc_btn_radio_material = 2131230736;
    
    public static final int abc_btn_radio_material_anim = 2131230737;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    
    /**
     * The suffixes 00001 and 00012 differ by 11, yet the two fields hold the consecutive values
     * 2131230740 and 2131230741. The digits in a name play no part in its value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    
    public static final int abc_cab_background_internal_bg = 2131230742;
    
    public static final int abc_cab_background_top_material = 2131230743;
    
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    
    public static final int abc_control_background_material = 2131230745;
    
    public static final int abc_dialog_material_background = 2131230746;
    
    public static final int abc_edit_text_material = 2131230747;
    
    public static final int abc_ic_ab_back_material = 2131230748;
    
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    
    public static final int abc_ic_clear_material = 2131230750;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    
    public static final int abc_ic_go_search_api_material = 2131230752;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    
    public static final int abc_ic_menu_overflow_material = 2131230755;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    
    public static final int abc_ic_search_api_material = 2131230759;
    
    /**
     * The sizes in the star names are not encoded in the values. abc_ic_star_black_16dp, _36dp and
     * _48dp are 2131230760, 2131230761 and 2131230762, one apart each, so a size cannot be
     * recovered by arithmetic on the number.
     */
    public static final int abc_ic_star_black_16dp = 2131230760;
    
    public static final int abc_ic_star_black_36dp = 2131230761;
    
    public static final int abc_ic_star_black_48dp = 2131230762;
    
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    
    public static final int abc_ic_voice_search_api_material = 2131230766;
    
    public static final int abc_item_background_holo_dark = 2131230767;
    
    public static final int abc_item_background_holo_light = 2131230768;
    
    public static final int abc_list_divider_material = 2131230769;
    
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    
    public static final int abc_list_focused_holo = 2131230771;
    
    public static final int abc_list_longpressed_holo = 2131230772;
    
    public static final int abc_list_pressed_holo_dark = 2131230773;
    
    public static final int abc_list_pressed_holo_light = 2131230774;
    
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    
    public static final int abc_list_selector_holo_dark = 2131230779;
    
    public static final int abc_list_selector_holo_light = 2131230780;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    
    public static final int abc_ratingbar_indicator_material = 2131230783;
    
    public static final int abc_ratingbar_material = 2131230784;
    
    public static final int abc_ratingbar_small_material = 2131230785;
    
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    
    public static final int abc_seekbar_thumb_material = 2131230791;
    
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    
    public static final int abc_seekbar_track_material = 2131230793;
    
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    
    public static final int abc_spinner_textfield_background_material = 2131230795;
    
    public static final int abc_switch_thumb_material = 2131230796;
    
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    
    public static final int abc_tab_indicator_material = 2131230798;
    
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    
    public static final int abc_text_cursor_material = 2131230800;
    
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    
    public static final int abc_textfield_search_material = 2131230811;
    
    /**
     * This closes a run of 86 consecutive values that begins at 2131230727. The next field,
     * avd_hide_password, jumps to 2131230822, a gap of 10. For that reason a field's value cannot
     * be found by counting its position from the top of the class.
     */
    public static final int abc_vector_test = 2131230812;
    
    public static final int avd_hide_password = 2131230822;
    
    public static final int avd_show_password = 2131230823;
    
    /**
     * From here on, the steps between neighbours vary. bg_line_timepicker is 2131230832, border is
     * 2131230841 and btn_checkbox_checked_mtrl is 2131230857, which are steps of 9 and then 16.
     */
    public static final int bg_line_timepicker = 2131230832;
    
    public static final int border = 2131230841;
    
    /**
     * The four btn_checkbox_ fields are consecutive, 2131230857 to 2131230860. So are the four
     * btn_radio_ fields, 2131230867 to 2131230870. The six numbers between the two groups have no
     * field in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230857;
    
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230858;
    
    public static final int btn_checkbox_unchecked_mtrl = 2131230859;
    
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230860;
    
    public static final int btn_radio_off_mtrl = 2131230867;
    
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230868;
    
    public static final int btn_radio_on_mtrl = 2131230869;
    
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230870;
    
    /**
     * check_circle, check_selected and check_unselect take 2131230881, 2131230883 and 2131230885,
     * a step of 2 each time. checkbox_num_selector then follows at 2131230886, a step of 1, so
     * even a shared prefix gives no fixed stride.
     */
    public static final int check_circle = 2131230881;
    
    public static final int check_selected = 2131230883;
    
    public static final int check_unselect = 2131230885;
    
    public static final int checkbox_num_selector = 2131230886;
    
    /**
     * The six design_ fields run without a break from 2131230897 to 2131230902. dots_circle then
     * follows at 2131230909.
     */
    public static final int design_bottom_navigation_item_background = 2131230897;
    
    public static final int design_fab_background = 2131230898;
    
    public static final int design_ic_visibility = 2131230899;
    
    public static final int design_ic_visibility_off = 2131230900;
    
    public static final int design_password_eye = 2131230901;
    
    public static final int design_snackbar_background = 2131230902;
    
    public static final int dots_circle = 2131230909;
    
    public static final int emotionstore_progresscancelbtn = 2131230914;
    
    public static final int end_icon = 2131230915;
    
    public static final int end_large_icon = 2131230916;
    
    public static final int gray_and_orange_level = 2131230925;
    
    public static final int ic_add_image = 2131230930;
    
    public static final int ic_add_pic = 2131230931;
    
    public static final int ic_arrow_down = 2131230933;
    
    public static final int ic_arrow_down_24 = 2131230934;
    
    public static final int ic_back_arrow = 2131230936;
    
    public static final int ic_back_red_24dp = 2131230937;
    
    public static final int ic_background = 2131230938;
    
    public static final int ic_chahao_white = 2131230940;
    
    /**
     * Twelve consecutive values, 2131230941 to 2131230952, are laid out by colour (black, grey600,
     * white) and, within each colour, by size (18dp, 24dp, 36dp, 48dp). Within this run, value =
     * 2131230941 + 4 × colour index + size index. For ic_check_white_36dp, both indexes are 2,
     * giving 2131230941 + 8 + 2 = 2131230951, which matches its field.
     */
    public static final int ic_check_black_18dp = 2131230941;
    
    public static final int ic_check_black_24dp = 2131230942;
    
    public static final int ic_check_black_36dp = 2131230943;
    
    public static final int ic_check_black_48dp = 2131230944;
    
    public static final int ic_check_grey600_18dp = 2131230945;
    
    public static final int ic_check_grey600_24dp = 2131230946;
    
    public static final int ic_check_grey600_36dp = 2131230947;
    
    public static final int ic_check_grey600_48dp = 2131230948;
    
    public static final int ic_check_white_18dp = 2131230949;
    
    public static final int ic_check_white_24dp = 2131230950;
    
    public static final int ic_check_white_36dp = 2131230951;
    
    public static final int ic_check_white_48dp = 2131230952;
    
    /**
     * The chevron fields are consecutive from 2131230953 to 2131230957. ic_chevron_up_down comes
     * before ic_chevron_up_grey600_24dp because 'd' sorts before 'g' at the first differing
     * character.
     */
    public static final int ic_chevron_down_grey600_24dp = 2131230953;
    
    public static final int ic_chevron_right_grey600_24dp = 2131230954;
    
    public static final int ic_chevron_right_grey600_48dp = 2131230955;
    
    public static final int ic_chevron_up_down = 2131230956;
    
    public static final int ic_chevron_up_grey600_24dp = 2131230957;
    
    /**
     * This value jumps to 2131230963, six above ic_chevron_up_grey600_24dp at 2131230957.
     */
    public static final int ic_coming_soon = 2131230963;
    
    public static final int ic_common_blue_24dp = 2131230964;
    
    public static final int ic_customer_call = 2131230966;
    
    public static final int ic_customer_join_qq_group = 2131230967;
    
    public static final int ic_customer_qq_talk = 2131230968;
    
    public static final int ic_delete_menu = 2131230970;
    
    public static final int ic_dots_horizontal_white_36dp = 2131230971;
    
    public static final int ic_let_go_delete = 2131230980;
    
    public static final int ic_load_error = 2131230982;
    
    /**
     * The plain ic_minus takes 2131230984, and the same twelve-slot layout then repeats from
     * 2131230985. ic_minus_grey600_48dp, for example, is 2131230985 + 4 × 1 + 3 = 2131230992.
     */
    public static final int ic_minus = 2131230984;
    
    public static final int ic_minus_black_18dp = 2131230985;
    
    public static final int ic_minus_black_24dp = 2131230986;
    
    public static final int ic_minus_black_36dp = 2131230987;
    
    public static final int ic_minus_black_48dp = 2131230988;
    
    public static final int ic_minus_grey600_18dp = 2131230989;
    
    public static final int ic_minus_grey600_24dp = 2131230990;
    
    public static final int ic_minus_grey600_36dp = 2131230991;
    
    public static final int ic_minus_grey600_48dp = 2131230992;
    
    public static final int ic_minus_white_18dp = 2131230993;
    
    public static final int ic_minus_white_24dp = 2131230994;
    
    public static final int ic_minus_white_36dp = 2131230995;
    
    public static final int ic_minus_white_48dp = 2131230996;
    
    /**
     * The ic_mtrl_ fields run from 2131230998 to 2131231001. ic_nav, ic_no_pic and ic_none_notice
     * continue to 2131231004 without a break, so consecutive values do not mark a shared prefix.
     */
    public static final int ic_mtrl_checked_circle = 2131230998;
    
    public static final int ic_mtrl_chip_checked_black = 2131230999;
    
    public static final int ic_mtrl_chip_checked_circle = 2131231000;
    
    public static final int ic_mtrl_chip_close_circle = 2131231001;
    
    public static final int ic_nav = 2131231002;
    
    public static final int ic_no_pic = 2131231003;
    
    public static final int ic_none_notice = 2131231004;
    
    public static final int ic_orange_arrow_down = 2131231006;
    
    public static final int ic_orange_arrow_up = 2131231007;
    
    public static final int ic_out_green_24dp = 2131231008;
    
    /**
     * The plain ic_plus is 2131231010, and its twelve-slot layout starts at 2131231011.
     * ic_plus_grey600_18dp is 2131231011 + 4 + 0 = 2131231015.
     */
    public static final int ic_plus = 2131231010;
    
    public static final int ic_plus_black_18dp = 2131231011;
    
    public static final int ic_plus_black_24dp = 2131231012;
    
    public static final int ic_plus_black_36dp = 2131231013;
    
    public static final int ic_plus_black_48dp = 2131231014;
    
    public static final int ic_plus_grey600_18dp = 2131231015;
    
    public static final int ic_plus_grey600_24dp = 2131231016;
    
    public static final int ic_plus_grey600_36dp = 2131231017;
    
    public static final int ic_plus_grey600_48dp = 2131231018;
    
    public static final int ic_plus_white_18dp = 2131231019;
    
    public static final int ic_plus_white_24dp = 2131231020;
    
    public static final int ic_plus_white_36dp = 2131231021;
    
    public static final int ic_plus_white_48dp = 2131231022;
    
    public static final int ic_selected = 2131231027;
    
    public static final int ic_share = 2131231029;
    
    public static final int ic_truck_white_36dp = 2131231031;
    
    /**
     * icon_ sorts after every ic_ name because '_' (95) comes before 'o' (111) in character order.
     * That places icon_delete at 2131231041, after ic_truck_white_36dp at 2131231031.
     */
    public static final int icon_delete = 2131231041;
    
    public static final int icon_dropdown = 2131231043;
    
    /**
     * The ten jiguang_socialize_ fields are consecutive, 2131231052 to 2131231061.
     */
    public static final int jiguang_socialize_copy = 2131231052;
    
    public static final int jiguang_socialize_copyurl = 2131231053;
    
    public static final int jiguang_socialize_cp_link = 2131231054;
    
    public static final int jiguang_socialize_menu_default = 2131231055;
    
    public static final int jiguang_socialize_qq = 2131231056;
    
    public static final int jiguang_socialize_qzone = 2131231057;
    
    public static final int jiguang_socialize_sina = 2131231058;
    
    public static final int jiguang_socialize_wechat = 2131231059;
    
    public static final int jiguang_socialize_wxcircle = 2131231060;
    
    public static final int jiguang_socialize_wxfavorite = 2131231061;
    
    /**
     * mtrl_dialog_background sits 56 above jiguang_socialize_wxfavorite. That is the widest gap
     * between neighbouring fields in this class.
     */
    public static final int mtrl_dialog_background = 2131231117;
    
    public static final int mtrl_dropdown_arrow = 2131231118;
    
    public static final int mtrl_ic_arrow_drop_down = 2131231119;
    
    public static final int mtrl_ic_arrow_drop_up = 2131231120;
    
    public static final int mtrl_ic_cancel = 2131231121;
    
    public static final int mtrl_ic_error = 2131231122;
    
    public static final int mtrl_popupmenu_background = 2131231123;
    
    public static final int mtrl_popupmenu_background_dark = 2131231124;
    
    public static final int mtrl_tabs_default_indicator = 2131231125;
    
    public static final int navigation_empty_icon = 2131231127;
    
    public static final int new_icon = 2131231130;
    
    /**
     * The notification_ and notify_ fields run from 2131231131 to 2131231142. The num_oval_ fields
     * continue the run to 2131231145 with no break.
     */
    public static final int notification_action_background = 2131231131;
    
    public static final int notification_bg = 2131231132;
    
    public static final int notification_bg_low = 2131231133;
    
    public static final int notification_bg_low_normal = 2131231134;
    
    public static final int notification_bg_low_pressed = 2131231135;
    
    public static final int notification_bg_normal = 2131231136;
    
    public static final int notification_bg_normal_pressed = 2131231137;
    
    public static final int notification_icon_background = 2131231138;
    
    public static final int notification_template_icon_bg = 2131231139;
    
    public static final int notification_template_icon_low_bg = 2131231140;
    
    public static final int notification_tile_bg = 2131231141;
    
    public static final int notify_panel_notification_icon_bg = 2131231142;
    
    public static final int num_oval_blue = 2131231143;
    
    public static final int num_oval_blue_def = 2131231144;
    
    public static final int num_oval_orange = 2131231145;
    
    /**
     * The 77 picture_ fields are consecutive, 2131231151 to 2131231227. Inside this group, value =
     * 2131231151 + zero-based position. picture_icon_back is the 25th field (position 24), so its
     * value is 2131231175.
     */
    public static final int picture_album_bg = 2131231151;
    
    public static final int picture_anim_progress = 2131231152;
    
    public static final int picture_audio_placeholder = 2131231153;
    
    public static final int picture_btn_bottom_selector = 2131231154;
    
    public static final int picture_btn_left_bottom_selector = 2131231155;
    
    public static final int picture_btn_left_false = 2131231156;
    
    public static final int picture_btn_left_true = 2131231157;
    
    public static final int picture_btn_music_shape = 2131231158;
    
    public static final int picture_btn_right_bottom_selector = 2131231159;
    
    public static final int picture_btn_right_false = 2131231160;
    
    public static final int picture_btn_right_true = 2131231161;
    
    public static final int picture_check_green = 2131231162;
    
    public static final int picture_checkbox_selector = 2131231163;
    
    public static final int picture_dialog_custom_bg = 2131231164;
    
    public static final int picture_dialog_shadow = 2131231165;
    
    public static final int picture_gif_tag = 2131231166;
    
    public static final int picture_ic_camera = 2131231167;
    
    public static final int picture_ic_flash_auto = 2131231168;
    
    public static final int picture_ic_flash_off = 2131231169;
    
    public static final int picture_ic_flash_on = 2131231170;
    
    public static final int picture_icon_arrow_down = 2131231171;
    
    public static final int picture_icon_arrow_up = 2131231172;
    
    public static final int picture_icon_audio = 2131231173;
    
    public static final int picture_icon_audio_bg = 2131231174;
    
    public static final int picture_icon_back = 2131231175;
    
    public static final int picture_icon_black_delete = 2131231176;
    
    public static final int picture_icon_blue_org_normal = 2131231177;
    
    public static final int picture_icon_camera = 2131231178;
    
    public static final int picture_icon_check = 2131231179;
    
    public static final int picture_icon_checked = 2131231180;
    
    public static final int picture_icon_close = 2131231181;
    
    public static final int picture_icon_data_error = 2131231182;
    
    public static final int picture_icon_def = 2131231183;
    
    public static final int picture_icon_def_qq = 2131231184;
    
    public static final int picture_icon_delete = 2131231185;
    
    public static final int picture_icon_delete_photo = 2131231186;
    
    public static final int picture_icon_grey_org_normal = 2131231187;
    
    public static final int picture_icon_more = 2131231188;
    
    public static final int picture_icon_no_data = 2131231189;
    
    public static final int picture_icon_org_normal = 2131231190;
    
    public static final int picture_icon_org_selected = 2131231191;
    
    public static final int picture_icon_placeholder = 2131231192;
    
    public static final int picture_icon_progress = 2131231193;
    
    public static final int picture_icon_sel = 2131231194;
    
    public static final int picture_icon_sel_qq = 2131231195;
    
    public static final int picture_icon_shadow_bg = 2131231196;
    
    public static final int picture_icon_video = 2131231197;
    
    public static final int picture_icon_video_play = 2131231198;
    
    public static final int picture_icon_warning = 2131231199;
    
    public static final int picture_icon_wechat_check = 2131231200;
    
    public static final int picture_icon_wechat_down = 2131231201;
    
    public static final int picture_icon_wechat_up = 2131231202;
    
    public static final int picture_image_placeholder = 2131231203;
    
    public static final int picture_item_select_bg = 2131231204;
    
    public static final int picture_layer_progress = 2131231205;
    
    /**
     * Only a name and a number are kept for each field, so a name ending in text_color sits in the
     * same sequence as the icon names around it. Nothing here records the kind of item a value
     * refers to.
     */
    public static final int picture_list_sina_text_color = 2131231206;
    
    public static final int picture_new_item_select_bg = 2131231207;
    
    public static final int picture_num_oval = 2131231208;
    
    public static final int picture_orange_oval = 2131231209;
    
    public static final int picture_original_blue_checkbox = 2131231210;
    
    public static final int picture_original_checkbox = 2131231211;
    
    public static final int picture_original_wechat_checkbox = 2131231212;
    
    public static final int picture_original_wechat_normal = 2131231213;
    
    public static final int picture_original_wechat_selected = 2131231214;
    
    public static final int picture_preview_gallery_border_bg = 2131231215;
    
    public static final int picture_preview_sina_text_color = 2131231216;
    
    public static final int picture_sb_thumb = 2131231217;
    
    public static final int picture_seek_bar_thumb_normal = 2131231218;
    
    public static final int picture_seek_bar_thumb_pressed = 2131231219;
    
    public static final int picture_send_button_bg = 2131231220;
    
    public static final int picture_send_button_default_bg = 2131231221;
    
    public static final int picture_view_normal = 2131231222;
    
    public static final int picture_view_press = 2131231223;
    
    public static final int picture_wechat_num_oval_normal = 2131231224;
    
    public static final int picture_wechat_num_oval_selected = 2131231225;
    
    public static final int picture_wechat_num_selector = 2131231226;
    
    public static final int picture_wechat_select_cb = 2131231227;
    
    /**
     * After picture_wechat_select_cb at 2131231227, the sequence resumes at 2131231233, a gap of
     * 6.
     */
    public static final int rating_bar_drawable = 2131231233;
    
    public static final int rating_bar_small_drawable = 2131231234;
    
    public static final int search_bar_edit_normal = 2131231243;
    
    public static final int search_bar_edit_pressed = 2131231244;
    
    public static final int search_bar_edit_selector = 2131231245;
    
    public static final int search_bar_icon_normal = 2131231246;
    
    /**
     * shape_gray is 16 above search_bar_icon_normal at 2131231246. sidebar_background follows 4
     * later, at 2131231266.
     */
    public static final int shape_gray = 2131231262;
    
    public static final int sidebar_background = 2131231266;
    
    /**
     * The six star_ fields are consecutive, and start_icon and start_large_icon continue at
     * 2131231278 and 2131231279. "star_" sorts before "start" because '_' (95) comes before 't'
     * (116).
     */
    public static final int star_full_24dp = 2131231272;
    
    public static final int star_full_48dp = 2131231273;
    
    public static final int star_half_24dp = 2131231274;
    
    public static final int star_half_48dp = 2131231275;
    
    public static final int star_off_24dp = 2131231276;
    
    public static final int star_off_48dp = 2131231277;
    
    public static final int start_icon = 2131231278;
    
    public static final int start_large_icon = 2131231279;
    
    public static final int test_custom_background = 2131231289;
    
    public static final int textview_boder = 2131231292;
    
    public static final int tooltip_frame_dark = 2131231298;
    
    public static final int tooltip_frame_light = 2131231299;
    
    public static final int truck_circle = 2131231307;
    
    /**
     * The 22 ucrop_ fields are consecutive, 2131231308 to 2131231329. truck_circle sits one below
     * them at 2131231307.
     */
    public static final int ucrop_crop = 2131231308;
    
    public static final int ucrop_gif_bg = 2131231309;
    
    public static final int ucrop_ic_angle = 2131231310;
    
    public static final int ucrop_ic_crop = 2131231311;
    
    public static final int ucrop_ic_crop_unselected = 2131231312;
    
    public static final int ucrop_ic_cross = 2131231313;
    
    public static final int ucrop_ic_default_video = 2131231314;
    
    public static final int ucrop_ic_done = 2131231315;
    
    public static final int ucrop_ic_next = 2131231316;
    
    public static final int ucrop_ic_reset = 2131231317;
    
    public static final int ucrop_ic_rotate = 2131231318;
    
    public static final int ucrop_ic_rotate_unselected = 2131231319;
    
    public static final int ucrop_ic_scale = 2131231320;
    
    public static final int ucrop_ic_scale_unselected = 2131231321;
    
    public static final int ucrop_oval_true = 2131231322;
    
    public static final int ucrop_rotate = 2131231323;
    
    public static final int ucrop_scale = 2131231324;
    
    public static final int ucrop_shadow_upside = 2131231325;
    
    public static final int ucrop_vector_ic_crop = 2131231326;
    
    public static final int ucrop_vector_loader = 2131231327;
    
    public static final int ucrop_vector_loader_animated = 2131231328;
    
    public static final int ucrop_wrapper_controls_shape = 2131231329;
    
    public static final int upload_head = 2131231334;
    
    public static final int vertical_node = 2131231341;
    
    public static final int wheel_timebtn = 2131231343;
    
    /**
     * This is the last and largest value in the class. The readers' compiled copies keep it until
     * they are recompiled, so changing it here alone does not update them.
     */
    public static final int wheel_val = 2131231344;
}
