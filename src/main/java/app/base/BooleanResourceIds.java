/*
 * Boolean resource ids. is_tablet is set in the static block, so it is not a compile-time constant
 * and cannot be a switch case label.
 */
package app.base;

public final class BooleanResourceIds {

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int is_tablet;
    public static final int mtrl_btn_textappearance_all_caps = 2131034116;

    static {
        is_tablet = 2131034115;
    }
}
