/*
 * Defines close to three hundred public static final int constants in one final class, with no
 * methods, no state and no call order; callers only read values by name. Every initializer is a
 * literal, so every field is a compile-time constant that javac copies into each reading class,
 * and those classes keep the old number until they are recompiled after a change here. Values rise
 * strictly from the first field to the last, from 2131099648 at Black up to 2131100123 at white,
 * so no two fields share a value, and none falls in the range used by ArrayRes.
 */
package app.res;

/**
 * Being final, the class cannot be extended, so no subclass can hide these names; since every
 * field is a compile-time constant with its own value, any mix of them can serve as case labels in
 * one switch without a duplicate-label error.
 */
public final class ColorRes {

    /**
     * Black, Blue, Gray, Red and White are distinct fields from black, blue, gray, red and white
     * further down, because Java names are case-sensitive: Black is 2131099648 but black is
     * 2131099707, and Red is 2131099651 but red is 2131100035, so a slip in case still compiles
     * and quietly yields the other value.
     */
    public static final int Black = 2131099648;
    public static final int Blue = 2131099649;
    public static final int Gray = 2131099650;
    public static final int Red = 2131099651;
    /**
     * Transparent (2131099652) is its own field, apart from app_color_transparent (2131099696) and
     * picture_color_transparent (2131099999); similar names in this class never share a value.
     */
    public static final int Transparent = 2131099652;
    /**
     * White ends the first run of consecutive values, 2131099648 to 2131099653, and the next field
     * jumps to 2131099661, so a value cannot be reached by adding to a neighbour: 2131099653 + 1 =
     * 2131099654, which no field here holds.
     */
    public static final int White = 2131099653;

    /**
     * From here on, as above, each field's value is larger than the one before, so placing a new
     * entry by value keeps that order; in this abc_ group the only break is the jump from
     * 2131099665 at abc_color_highlight_material to 2131099668 at
     * abc_hint_foreground_material_dark.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099661;
    public static final int abc_background_cache_hint_selector_material_light = 2131099662;
    public static final int abc_btn_colored_borderless_text_material = 2131099663;
    public static final int abc_btn_colored_text_material = 2131099664;
    public static final int abc_color_highlight_material = 2131099665;
    public static final int abc_hint_foreground_material_dark = 2131099668;
    public static final int abc_hint_foreground_material_light = 2131099669;
    public static final int abc_primary_text_disable_only_material_dark = 2131099670;
    public static final int abc_primary_text_disable_only_material_light = 2131099671;
    public static final int abc_primary_text_material_dark = 2131099672;
    public static final int abc_primary_text_material_light = 2131099673;
    public static final int abc_search_url_text = 2131099674;
    public static final int abc_search_url_text_normal = 2131099675;
    public static final int abc_search_url_text_pressed = 2131099676;
    public static final int abc_search_url_text_selected = 2131099677;
    public static final int abc_secondary_text_material_dark = 2131099678;
    public static final int abc_secondary_text_material_light = 2131099679;
    public static final int abc_tint_btn_checkable = 2131099680;
    public static final int abc_tint_default = 2131099681;
    public static final int abc_tint_edittext = 2131099682;
    public static final int abc_tint_seek_thumb = 2131099683;
    public static final int abc_tint_spinner = 2131099684;
    public static final int abc_tint_switch_track = 2131099685;
    /**
     * Values run unbroken from 2131099668 at abc_hint_foreground_material_dark to 2131099687 here
     * at accent_material_light, straight across the change of prefix, so gaps in the numbering do
     * not line up with the name groups.
     */
    public static final int accent_material_dark = 2131099686;
    public static final int accent_material_light = 2131099687;
    /**
     * app_color_53575e, color_53575e and picture_color_53575e share a suffix yet hold 2131099692,
     * 2131099749 and 2131099973; app_color_9b, color_9b and picture_color_9b likewise hold
     * 2131099693, 2131099752 and 2131099976, so swapping one prefix for another changes the value
     * passed on.
     */
    public static final int app_color_53575e = 2131099692;
    public static final int app_color_9b = 2131099693;
    public static final int app_color_c51 = 2131099694;
    public static final int app_color_f6 = 2131099695;
    public static final int app_color_transparent = 2131099696;
    public static final int app_color_white_transparent = 2131099697;
    /**
     * background (2131099699) is separate from colorBackGround (2131099738) and from the
     * background_ fields below it; colorBackGround has a capital G that must be typed exactly to
     * compile.
     */
    public static final int background = 2131099699;
    public static final int background_floating_material_dark = 2131099700;
    public static final int background_floating_material_light = 2131099701;
    public static final int background_material_dark = 2131099702;
    public static final int background_material_gray_50 = 2131099703;
    public static final int background_material_light = 2131099704;
    /**
     * black (2131099707) and black2 (2131099708) are adjacent values, and neither equals Black
     * (2131099648), picture_color_black (2131099981) or ucrop_color_black (2131100084).
     */
    public static final int black = 2131099707;
    public static final int black2 = 2131099708;
    public static final int blue = 2131099711;
    public static final int bright_foreground_disabled_material_dark = 2131099715;
    public static final int bright_foreground_disabled_material_light = 2131099716;
    public static final int bright_foreground_inverse_material_dark = 2131099717;
    public static final int bright_foreground_inverse_material_light = 2131099718;
    public static final int bright_foreground_material_dark = 2131099719;
    public static final int bright_foreground_material_light = 2131099720;
    public static final int button_material_dark = 2131099723;
    public static final int button_material_light = 2131099724;
    /**
     * No field holds 2131099726, which lies between cardview_dark_background at 2131099725 and
     * cardview_light_background at 2131099727; this is another gap showing that neighbouring names
     * need not have neighbouring values.
     */
    public static final int cardview_dark_background = 2131099725;
    public static final int cardview_light_background = 2131099727;
    public static final int cardview_shadow_end_color = 2131099728;
    public static final int cardview_shadow_start_color = 2131099729;
    public static final int checkbox_themeable_attribute_color = 2131099730;
    /**
     * colorAccent, colorBackGround, colorPrimary and colorPrimaryDark use camel case and hold
     * 2131099737, 2131099738, 2131099741 and 2131099742; they are unrelated by value to the
     * underscore-named color_ fields starting at 2131099749.
     */
    public static final int colorAccent = 2131099737;
    public static final int colorBackGround = 2131099738;
    public static final int colorPrimary = 2131099741;
    public static final int colorPrimaryDark = 2131099742;
    public static final int color_53575e = 2131099749;
    public static final int color_9b = 2131099752;
    /**
     * color_e0ff6100 (2131099758) and picture_color_e0ff6100 (2131099984) share a suffix but
     * differ in value, as do color_f6 and app_color_f6 (2131099760 and 2131099695), and color_fa
     * and picture_color_fa (2131099761 and 2131099989).
     */
    public static final int color_e0ff6100 = 2131099758;
    public static final int color_f6 = 2131099760;
    public static final int color_fa = 2131099761;
    /**
     * Both spellings occur: color_grey is 2131099762 and gray is 2131099826, while light_grey and
     * picture_color_light_grey hold 2131099860 and 2131099998, so a name with the other spelling
     * either fails to compile or names a different value.
     */
    public static final int color_grey = 2131099762;
    /**
     * The 38 design_ fields hold the unbroken run 2131099768 to 2131099805, one value per line in
     * declared order, so counting lines from design_bottom_navigation_shadow_color gives each
     * one's offset: design_error, the 29th, is 2131099768 + 28 = 2131099796.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099768;
    public static final int design_box_stroke_color = 2131099769;
    public static final int design_dark_default_color_background = 2131099770;
    public static final int design_dark_default_color_error = 2131099771;
    public static final int design_dark_default_color_on_background = 2131099772;
    public static final int design_dark_default_color_on_error = 2131099773;
    public static final int design_dark_default_color_on_primary = 2131099774;
    public static final int design_dark_default_color_on_secondary = 2131099775;
    public static final int design_dark_default_color_on_surface = 2131099776;
    public static final int design_dark_default_color_primary = 2131099777;
    public static final int design_dark_default_color_primary_dark = 2131099778;
    public static final int design_dark_default_color_primary_variant = 2131099779;
    public static final int design_dark_default_color_secondary = 2131099780;
    public static final int design_dark_default_color_secondary_variant = 2131099781;
    public static final int design_dark_default_color_surface = 2131099782;
    public static final int design_default_color_background = 2131099783;
    public static final int design_default_color_error = 2131099784;
    public static final int design_default_color_on_background = 2131099785;
    public static final int design_default_color_on_error = 2131099786;
    public static final int design_default_color_on_primary = 2131099787;
    public static final int design_default_color_on_secondary = 2131099788;
    public static final int design_default_color_on_surface = 2131099789;
    public static final int design_default_color_primary = 2131099790;
    public static final int design_default_color_primary_dark = 2131099791;
    public static final int design_default_color_primary_variant = 2131099792;
    public static final int design_default_color_secondary = 2131099793;
    public static final int design_default_color_secondary_variant = 2131099794;
    public static final int design_default_color_surface = 2131099795;
    /**
     * design_error (2131099796), error_color_material_dark (2131099818),
     * error_color_material_light (2131099819) and mtrl_error (2131099932) are four separate
     * error-named fields with four different values.
     */
    public static final int design_error = 2131099796;
    public static final int design_fab_shadow_end_color = 2131099797;
    public static final int design_fab_shadow_mid_color = 2131099798;
    public static final int design_fab_shadow_start_color = 2131099799;
    public static final int design_fab_stroke_end_inner_color = 2131099800;
    public static final int design_fab_stroke_end_outer_color = 2131099801;
    public static final int design_fab_stroke_top_inner_color = 2131099802;
    public static final int design_fab_stroke_top_outer_color = 2131099803;
    public static final int design_icon_tint = 2131099804;
    public static final int design_snackbar_background_color = 2131099805;
    public static final int dim_foreground_disabled_material_dark = 2131099808;
    public static final int dim_foreground_disabled_material_light = 2131099809;
    public static final int dim_foreground_material_dark = 2131099810;
    public static final int dim_foreground_material_light = 2131099811;
    public static final int error_color_material_dark = 2131099818;
    public static final int error_color_material_light = 2131099819;
    public static final int foreground_material_dark = 2131099820;
    public static final int foreground_material_light = 2131099821;
    public static final int goods_text = 2131099825;
    public static final int gray = 2131099826;
    /**
     * green (2131099837) has no capitalised twin, unlike Black, Blue, Gray, Red and White, so a
     * reference to ColorRes.Green does not compile.
     */
    public static final int green = 2131099837;
    public static final int highlighted_text_material_dark = 2131099840;
    public static final int highlighted_text_material_light = 2131099841;
    public static final int light_grey = 2131099860;
    /**
     * The material_ fields from material_blue_grey_800 to material_on_surface_emphasis_medium run
     * unbroken from 2131099866 to 2131099889; 2131099890 is skipped, and material_red_200 resumes
     * at 2131099891.
     */
    public static final int material_blue_grey_800 = 2131099866;
    public static final int material_blue_grey_900 = 2131099867;
    public static final int material_blue_grey_950 = 2131099868;
    public static final int material_deep_teal_200 = 2131099869;
    public static final int material_deep_teal_500 = 2131099870;
    public static final int material_green_100 = 2131099871;
    public static final int material_green_200 = 2131099872;
    public static final int material_green_300 = 2131099873;
    public static final int material_grey_100 = 2131099874;
    public static final int material_grey_300 = 2131099875;
    public static final int material_grey_50 = 2131099876;
    public static final int material_grey_600 = 2131099877;
    public static final int material_grey_800 = 2131099878;
    public static final int material_grey_850 = 2131099879;
    public static final int material_grey_900 = 2131099880;
    public static final int material_on_background_disabled = 2131099881;
    public static final int material_on_background_emphasis_high_type = 2131099882;
    public static final int material_on_background_emphasis_medium = 2131099883;
    public static final int material_on_primary_disabled = 2131099884;
    public static final int material_on_primary_emphasis_high_type = 2131099885;
    public static final int material_on_primary_emphasis_medium = 2131099886;
    public static final int material_on_surface_disabled = 2131099887;
    public static final int material_on_surface_emphasis_high_type = 2131099888;
    public static final int material_on_surface_emphasis_medium = 2131099889;
    public static final int material_red_200 = 2131099891;
    public static final int material_red_300 = 2131099892;
    public static final int material_red_500 = 2131099893;
    /**
     * The mtrl_ fields climb from 2131099908 to 2131099958 with a single break: mtrl_error is
     * 2131099932 and mtrl_fab_ripple_color is 2131099935, so 2131099933 and 2131099934 are held by
     * no field in this class.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099908;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099909;
    public static final int mtrl_bottom_nav_item_tint = 2131099910;
    public static final int mtrl_bottom_nav_ripple_color = 2131099911;
    public static final int mtrl_btn_bg_color_selector = 2131099912;
    public static final int mtrl_btn_ripple_color = 2131099913;
    public static final int mtrl_btn_stroke_color_selector = 2131099914;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099915;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099916;
    public static final int mtrl_btn_text_color_disabled = 2131099917;
    public static final int mtrl_btn_text_color_selector = 2131099918;
    public static final int mtrl_btn_transparent_bg_color = 2131099919;
    public static final int mtrl_calendar_item_stroke_color = 2131099920;
    public static final int mtrl_calendar_selected_range = 2131099921;
    public static final int mtrl_card_view_foreground = 2131099922;
    public static final int mtrl_card_view_ripple = 2131099923;
    public static final int mtrl_chip_background_color = 2131099924;
    public static final int mtrl_chip_close_icon_tint = 2131099925;
    public static final int mtrl_chip_ripple_color = 2131099926;
    public static final int mtrl_chip_surface_color = 2131099927;
    public static final int mtrl_chip_text_color = 2131099928;
    public static final int mtrl_choice_chip_background_color = 2131099929;
    public static final int mtrl_choice_chip_ripple_color = 2131099930;
    public static final int mtrl_choice_chip_text_color = 2131099931;
    public static final int mtrl_error = 2131099932;
    public static final int mtrl_fab_ripple_color = 2131099935;
    public static final int mtrl_filled_background_color = 2131099936;
    public static final int mtrl_filled_icon_tint = 2131099937;
    public static final int mtrl_filled_stroke_color = 2131099938;
    public static final int mtrl_indicator_text_color = 2131099939;
    public static final int mtrl_navigation_item_background_color = 2131099940;
    public static final int mtrl_navigation_item_icon_tint = 2131099941;
    public static final int mtrl_navigation_item_text_color = 2131099942;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099943;
    public static final int mtrl_outlined_icon_tint = 2131099944;
    public static final int mtrl_outlined_stroke_color = 2131099945;
    public static final int mtrl_popupmenu_overlay_color = 2131099946;
    public static final int mtrl_scrim_color = 2131099947;
    public static final int mtrl_tabs_colored_ripple_color = 2131099948;
    public static final int mtrl_tabs_icon_color_selector = 2131099949;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099950;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099951;
    public static final int mtrl_tabs_ripple_color = 2131099952;
    public static final int mtrl_text_btn_text_color_selector = 2131099953;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099954;
    public static final int mtrl_textinput_disabled_color = 2131099955;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099956;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099957;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099958;
    public static final int notification_action_color_filter = 2131099959;
    public static final int notification_icon_bg_color = 2131099960;
    public static final int notification_material_background_media_default_color = 2131099961;
    /**
     * picture_color_20 through picture_preview_text_color form an unbroken run of 38 values,
     * 2131099967 to 2131100004; picture_color_20 and picture_color_20c064 are different fields,
     * the second being 2131099968, so a name that is a prefix of another is not a shorter spelling
     * of it.
     */
    public static final int picture_color_20 = 2131099967;
    public static final int picture_color_20c064 = 2131099968;
    public static final int picture_color_394a3e = 2131099969;
    public static final int picture_color_4d = 2131099970;
    public static final int picture_color_4e4d4e = 2131099971;
    /**
     * picture_color_529BeA mixes upper and lower case in its suffix, and only that exact spelling
     * refers to 2131099972.
     */
    public static final int picture_color_529BeA = 2131099972;
    public static final int picture_color_53575e = 2131099973;
    public static final int picture_color_70 = 2131099974;
    public static final int picture_color_80 = 2131099975;
    public static final int picture_color_9b = 2131099976;
    public static final int picture_color_a83 = 2131099977;
    public static final int picture_color_aab2bd = 2131099978;
    public static final int picture_color_ba3 = 2131099979;
    public static final int picture_color_bfe85d = 2131099980;
    public static final int picture_color_black = 2131099981;
    public static final int picture_color_blue = 2131099982;
    public static final int picture_color_e = 2131099983;
    public static final int picture_color_e0ff6100 = 2131099984;
    public static final int picture_color_eb = 2131099985;
    public static final int picture_color_ec = 2131099986;
    public static final int picture_color_f0 = 2131099987;
    public static final int picture_color_f2 = 2131099988;
    public static final int picture_color_fa = 2131099989;
    public static final int picture_color_fa632d = 2131099990;
    public static final int picture_color_ff572e = 2131099991;
    public static final int picture_color_ffd042 = 2131099992;
    public static final int picture_color_ffe85d = 2131099993;
    public static final int picture_color_grey = 2131099994;
    public static final int picture_color_grey_3e = 2131099995;
    public static final int picture_color_half_grey = 2131099996;
    public static final int picture_color_half_white = 2131099997;
    public static final int picture_color_light_grey = 2131099998;
    public static final int picture_color_transparent = 2131099999;
    public static final int picture_color_transparent_e0db = 2131100000;
    public static final int picture_color_transparent_white = 2131100001;
    public static final int picture_color_white = 2131100002;
    public static final int picture_list_text_color = 2131100003;
    public static final int picture_preview_text_color = 2131100004;
    /**
     * The fields from primary_dark_material_dark to primary_text_disabled_material_light hold the
     * run 2131100006 to 2131100013, after 2131100005 is skipped following
     * picture_preview_text_color.
     */
    public static final int primary_dark_material_dark = 2131100006;
    public static final int primary_dark_material_light = 2131100007;
    public static final int primary_material_dark = 2131100008;
    public static final int primary_material_light = 2131100009;
    public static final int primary_text_default_material_dark = 2131100010;
    public static final int primary_text_default_material_light = 2131100011;
    public static final int primary_text_disabled_material_dark = 2131100012;
    public static final int primary_text_disabled_material_light = 2131100013;
    /**
     * red (2131100035) stands alone between 2131100013 and 2131100048, and it differs from Red
     * (2131099651) and from material_red_200, material_red_300 and material_red_500 (2131099891 to
     * 2131099893).
     */
    public static final int red = 2131100035;
    public static final int ripple_material_dark = 2131100048;
    public static final int ripple_material_light = 2131100049;
    public static final int secondary_text_default_material_dark = 2131100051;
    public static final int secondary_text_default_material_light = 2131100052;
    public static final int secondary_text_disabled_material_dark = 2131100053;
    public static final int secondary_text_disabled_material_light = 2131100054;
    public static final int switch_thumb_disabled_material_dark = 2131100061;
    public static final int switch_thumb_disabled_material_light = 2131100062;
    public static final int switch_thumb_material_dark = 2131100063;
    public static final int switch_thumb_material_light = 2131100064;
    public static final int switch_thumb_normal_material_dark = 2131100065;
    public static final int switch_thumb_normal_material_light = 2131100066;
    /**
     * test_mtrl_calendar_day and test_mtrl_calendar_day_selected are public like every other
     * field, so nothing in this class keeps code outside tests from reading them.
     */
    public static final int test_mtrl_calendar_day = 2131100069;
    public static final int test_mtrl_calendar_day_selected = 2131100070;
    public static final int tooltip_background_dark = 2131100074;
    public static final int tooltip_background_light = 2131100075;
    /**
     * The ucrop_ names, ending with ucrop_scale_text_view_selector, hold the unbroken run
     * 2131100081 to 2131100107; ucrop_color_ba3 (2131100083) and ucrop_color_ec (2131100092)
     * differ from picture_color_ba3 (2131099979) and picture_color_ec (2131099986) despite
     * matching suffixes.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131100081;
    public static final int ucrop_color_active_controls_color = 2131100082;
    public static final int ucrop_color_ba3 = 2131100083;
    public static final int ucrop_color_black = 2131100084;
    public static final int ucrop_color_blaze_orange = 2131100085;
    public static final int ucrop_color_crop_background = 2131100086;
    public static final int ucrop_color_default_crop_frame = 2131100087;
    public static final int ucrop_color_default_crop_grid = 2131100088;
    public static final int ucrop_color_default_dimmed = 2131100089;
    public static final int ucrop_color_default_logo = 2131100090;
    public static final int ucrop_color_ebony_clay = 2131100091;
    public static final int ucrop_color_ec = 2131100092;
    public static final int ucrop_color_heather = 2131100093;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100094;
    public static final int ucrop_color_inactive_controls_color = 2131100095;
    public static final int ucrop_color_progress_wheel_line = 2131100096;
    public static final int ucrop_color_statusbar = 2131100097;
    public static final int ucrop_color_toolbar = 2131100098;
    public static final int ucrop_color_toolbar_widget = 2131100099;
    public static final int ucrop_color_white = 2131100100;
    public static final int ucrop_color_widget = 2131100101;
    public static final int ucrop_color_widget_active = 2131100102;
    public static final int ucrop_color_widget_background = 2131100103;
    public static final int ucrop_color_widget_rotate_angle = 2131100104;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100105;
    public static final int ucrop_color_widget_text = 2131100106;
    public static final int ucrop_scale_text_view_selector = 2131100107;
    /**
     * wheel_line_bg_color, wheel_timebtn_nor and wheel_timebtn_pre hold 2131100120 to 2131100122,
     * after a jump from ucrop_scale_text_view_selector at 2131100107.
     */
    public static final int wheel_line_bg_color = 2131100120;
    public static final int wheel_timebtn_nor = 2131100121;
    public static final int wheel_timebtn_pre = 2131100122;
    /**
     * white, at 2131100123, is the largest value in the class; a field added after it with a
     * larger number keeps the rising order, and every value here stays below Integer.MAX_VALUE,
     * 2147483647, so each fits an int literal without overflow.
     */
    public static final int white = 2131100123;
}
