/*
 * Integer resource ids kept as int constants. Fields with an initializer are compile-time
 * constants that javac copies into calling classes. The blank fields are assigned in the static
 * block below, so callers read them from this class at run time.
 */
package app.base;

public final class IntegerResourceIds {

    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int collection_grid_view_column = 2131361797;
    public static final int config_tooltipAnimTime = 2131361798;
    public static final int dedicate_mode_start_delay;
    public static final int dedicate_mode_start_intro_delay = 2131361800;
    public static final int design_snackbar_text_max_lines = 2131361801;
    public static final int design_tab_indicator_anim_duration_ms = 2131361802;
    /**
     * The gif_export frame delay, height and width ids each come in high, low and mid variants,
     * and all nine are set in the static block.
     */
    public static final int gif_export_frame_delay_high;
    public static final int gif_export_frame_delay_low;
    public static final int gif_export_frame_delay_mid;
    public static final int gif_export_size_height_high;
    public static final int gif_export_size_height_low;
    public static final int gif_export_size_height_mid;
    public static final int gif_export_size_width_high;
    public static final int gif_export_size_width_low;
    public static final int gif_export_size_width_mid;
    public static final int google_play_services_version = 2131361812;
    public static final int hide_password_duration = 2131361813;
    public static final int message_rise_duration = 2131361814;
    public static final int mtrl_btn_anim_delay_ms = 2131361815;
    public static final int mtrl_btn_anim_duration_ms = 2131361816;
    public static final int mtrl_chip_anim_duration = 2131361817;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361818;
    public static final int rendering_size_height;
    public static final int rendering_size_width;
    public static final int show_password_duration = 2131361821;
    public static final int status_bar_notification_info_maxnum = 2131361822;

    static {
        dedicate_mode_start_delay = 2131361799;
        gif_export_frame_delay_high = 2131361803;
        gif_export_frame_delay_low = 2131361804;
        gif_export_frame_delay_mid = 2131361805;
        gif_export_size_height_high = 2131361806;
        gif_export_size_height_low = 2131361807;
        gif_export_size_height_mid = 2131361808;
        gif_export_size_width_high = 2131361809;
        gif_export_size_width_low = 2131361810;
        gif_export_size_width_mid = 2131361811;
        rendering_size_height = 2131361819;
        rendering_size_width = 2131361820;
    }

}
