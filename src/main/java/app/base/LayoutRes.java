/*
 * Maps each layout resource this package reads to a field of the same name, set from the generated
 * R. A field is an id for LayoutInflater or setContentView, and one id covers every qualified
 * variant, such as a landscape or large-screen form of the same layout.
 */
package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class LayoutRes {
    public static final int action_menu_layout = R.layout.action_menu_layout;
    public static final int activity_about = R.layout.activity_about;
    public static final int effect_custom_panel_layout = R.layout.effect_custom_panel_layout;
    public static final int guide_popup_layout = R.layout.guide_popup_layout;
    public static final int item_effect = R.layout.item_effect;
    public static final int permission_list_item = R.layout.permission_list_item;
    public static final int permission_popup = R.layout.permission_popup;
    public static final int picker_layout = R.layout.picker_layout;
    public static final int sem_color_picker_dialog = R.layout.sem_color_picker_dialog;
    public static final int stroke_color_chooser_layout = R.layout.stroke_color_chooser_layout;
    public static final int stroke_limit_chooser_layout = R.layout.stroke_limit_chooser_layout;
    public static final int stroke_size_chooser_layout = R.layout.stroke_size_chooser_layout;
}
