/*
 * Declares 25 public int compile-time constants whose values run without gaps from 2131361792 to
 * 2131361816, in the alphabetical order of their names. Each value is therefore 2131361792 plus
 * the field's zero-based position. None of these values overlaps DrawableIds, whose largest value,
 * 2131231344, lies 130448 below this class's smallest.
 */
package app.res;

public final class IntegerIds {
    public static final int abc_config_activityDefaultDur = 2131361792;
    
    public static final int abc_config_activityShortDur = 2131361793;
    
    public static final int app_bar_elevation_anim_duration = 2131361794;
    
    public static final int bottom_sheet_slide_duration = 2131361795;
    
    public static final int cancel_button_image_alpha = 2131361796;
    
    public static final int config_tooltipAnimTime = 2131361797;
    
    public static final int design_snackbar_text_max_lines = 2131361798;
    
    public static final int design_tab_indicator_anim_duration_ms = 2131361799;
    
    public static final int hide_password_duration = 2131361800;
    
    /**
     * The value 2131361801 is a fixed number, not a timeout length. The field is at position 9,
     * and the two timeout fields after it hold 2131361802 and 2131361803.
     */
    public static final int http_default_connect_timeout = 2131361801;
    
    public static final int http_default_read_timeout = 2131361802;
    
    public static final int http_default_write_timeout = 2131361803;
    
    public static final int mtrl_badge_max_character_count = 2131361804;
    
    public static final int mtrl_btn_anim_delay_ms = 2131361805;
    
    public static final int mtrl_btn_anim_duration_ms = 2131361806;
    
    public static final int mtrl_calendar_header_orientation = 2131361807;
    
    public static final int mtrl_calendar_selection_text_lines = 2131361808;
    
    public static final int mtrl_calendar_year_selector_span = 2131361809;
    
    public static final int mtrl_card_anim_delay_ms = 2131361810;
    
    public static final int mtrl_card_anim_duration_ms = 2131361811;
    
    public static final int mtrl_chip_anim_duration = 2131361812;
    
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361813;
    
    public static final int show_password_duration = 2131361814;
    
    public static final int status_bar_notification_info_maxnum = 2131361815;
    
    public static final int ucrop_progress_loading_anim_time = 2131361816;
}
