/*
 * Declares named int constants, one per string key, with no methods and no state; other code
 * passes these numbers around instead of text. Each field is a static final int with a literal
 * initializer, which makes it a compile-time constant that javac copies into every class that
 * reads it. Editing a value here therefore has no effect on those readers until they are
 * recompiled. The values come in two runs that each ascend on their own, and no value repeats
 * within the class.
 */
package app.base;

//@formatter:off
public final class BaseStringIds {

	/**
	 * The first run begins here and climbs by exactly one per field through action_send
	 * (2131689514). After that it starts skipping values, so a field's value cannot be worked out
	 * from its position in the list.
	 */
	public static final int abc_action_bar_home_description = 2131689472;
	public static final int abc_action_bar_up_description = 2131689473;
	public static final int abc_action_menu_overflow_description = 2131689474;
	public static final int abc_action_mode_done = 2131689475;
	public static final int abc_activity_chooser_view_see_all = 2131689476;
	public static final int abc_activitychooserview_choose_application = 2131689477;
	public static final int abc_capital_off = 2131689478;
	public static final int abc_capital_on = 2131689479;
	/**
	 * The twelve font-family fields hold an unbroken span of values: 2131689491 − 2131689480 + 1 =
	 * 12, one value per field.
	 */
	public static final int abc_font_family_body_1_material = 2131689480;
	public static final int abc_font_family_body_2_material = 2131689481;
	public static final int abc_font_family_button_material = 2131689482;
	public static final int abc_font_family_caption_material = 2131689483;
	public static final int abc_font_family_display_1_material = 2131689484;
	public static final int abc_font_family_display_2_material = 2131689485;
	public static final int abc_font_family_display_3_material = 2131689486;
	public static final int abc_font_family_display_4_material = 2131689487;
	public static final int abc_font_family_headline_material = 2131689488;
	public static final int abc_font_family_menu_material = 2131689489;
	public static final int abc_font_family_subhead_material = 2131689490;
	public static final int abc_font_family_title_material = 2131689491;
	public static final int abc_menu_alt_shortcut_label = 2131689492;
	public static final int abc_menu_ctrl_shortcut_label = 2131689493;
	public static final int abc_menu_delete_shortcut_label = 2131689494;
	public static final int abc_menu_enter_shortcut_label = 2131689495;
	public static final int abc_menu_function_shortcut_label = 2131689496;
	public static final int abc_menu_meta_shortcut_label = 2131689497;
	public static final int abc_menu_shift_shortcut_label = 2131689498;
	public static final int abc_menu_space_shortcut_label = 2131689499;
	public static final int abc_menu_sym_shortcut_label = 2131689500;
	public static final int abc_prepend_shortcut_label = 2131689501;
	public static final int abc_search_hint = 2131689502;
	public static final int abc_searchview_description_clear = 2131689503;
	public static final int abc_searchview_description_query = 2131689504;
	public static final int abc_searchview_description_search = 2131689505;
	public static final int abc_searchview_description_submit = 2131689506;
	public static final int abc_searchview_description_voice = 2131689507;
	public static final int abc_shareactionprovider_share_with = 2131689508;
	public static final int abc_shareactionprovider_share_with_application = 2131689509;
	public static final int abc_toolbar_collapse_description = 2131689510;
	/**
	 * From here on the step between neighbours is no longer always one; each skipped value either
	 * belongs to a field in the second run further down or to no field at all.
	 */
	public static final int about_agreement = 2131689511;
	public static final int about_copyright = 2131689512;
	public static final int action_menu_send = 2131689513;
	public static final int action_send = 2131689514;
	/**
	 * all is 2131689516, two above action_send, because 2131689515 has no field in this class. The
	 * next three values, 2131689517 to 2131689519, are also absent from this run, and app_name
	 * takes 2131689519 in the second run.
	 */
	public static final int all = 2131689516;
	/**
	 * The field that comes just before this one in numeric order is app_name (2131689519),
	 * declared on the first line of the second run. Code that needs the fields in value order must
	 * sort them rather than rely on declaration order.
	 */
	public static final int appbar_scrolling_view_behavior = 2131689520;
	public static final int arimoji = 2131689521;
	public static final int back = 2131689522;
	public static final int background = 2131689523;
	public static final int background_switch_up_text = 2131689524;
	/**
	 * The jump from 2131689524 to 2131689527 leaves room for black and blue (2131689525 and
	 * 2131689526), which are declared in the second run.
	 */
	public static final int bottom_sheet_behavior = 2131689527;
	public static final int cant_select_gif_format = 2131689532;
	public static final int cant_send_agif_directly = 2131689533;
	public static final int character_counter_content_description = 2131689534;
	public static final int character_counter_pattern = 2131689535;
	public static final int collection = 2131689536;
	public static final int color = 2131689537;
	public static final int colorpicker = 2131689538;
	public static final int colorpicker_last_current_selected_color_string_current = 2131689539;
	public static final int colorpicker_last_current_selected_color_string_new = 2131689540;
	public static final int colorpicker_recent_color_view_string_recently_used_color = 2131689542;
	/**
	 * The fifteen common_google_play_services fields run unbroken from 2131689545 to 2131689559.
	 * The value 2131689544 just before them belongs to no field.
	 */
	public static final int common_google_play_services_enable_button = 2131689545;
	public static final int common_google_play_services_enable_text = 2131689546;
	public static final int common_google_play_services_enable_title = 2131689547;
	public static final int common_google_play_services_install_button = 2131689548;
	public static final int common_google_play_services_install_text = 2131689549;
	public static final int common_google_play_services_install_title = 2131689550;
	public static final int common_google_play_services_notification_channel_name = 2131689551;
	public static final int common_google_play_services_notification_ticker = 2131689552;
	public static final int common_google_play_services_unknown_issue = 2131689553;
	public static final int common_google_play_services_unsupported_text = 2131689554;
	public static final int common_google_play_services_update_button = 2131689555;
	public static final int common_google_play_services_update_text = 2131689556;
	public static final int common_google_play_services_update_title = 2131689557;
	public static final int common_google_play_services_updating_text = 2131689558;
	public static final int common_google_play_services_wear_update_text = 2131689559;
	public static final int common_open_on_phone = 2131689560;
	public static final int common_signin_button_text = 2131689561;
	public static final int common_signin_button_text_long = 2131689562;
	public static final int dark_cyan = 2131689564;
	public static final int dark_green = 2131689565;
	public static final int default_floatingview_channel_name = 2131689566;
	public static final int delete = 2131689568;
	public static final int delete_item = 2131689569;
	public static final int delete_items = 2131689570;
	public static final int deleted_soon = 2131689571;
	public static final int edit = 2131689575;
	public static final int exit = 2131689576;
	public static final int fab_transformation_scrim_behavior = 2131689578;
	public static final int fab_transformation_sheet_behavior = 2131689579;
	/**
	 * Although the name mentions an app id, the field holds only a lookup number like its
	 * neighbours, not the identifier text itself.
	 */
	public static final int facebook_app_id = 2131689580;
	public static final int finish_deleted = 2131689582;
	public static final int foreground_notification_content_text = 2131689584;
	public static final int gif = 2131689589;
	public static final int gif_high = 2131689590;
	public static final int gif_standard = 2131689591;
	public static final int hide_bottom_view_on_scroll_behavior = 2131689601;
	public static final int high_quality = 2131689602;
	public static final int image = 2131689603;
	public static final int input_limit_reached = 2131689605;
	public static final int livemessages = 2131689616;
	public static final int more_albums = 2131689619;
	public static final int mp4 = 2131689620;
	public static final int mtrl_chip_close_icon_content_description = 2131689621;
	public static final int no_emojis = 2131689623;
	public static final int no_items = 2131689624;
	public static final int no_such_item = 2131689625;
	public static final int not_enough_storage = 2131689626;
	public static final int notification_delete_text = 2131689628;
	public static final int ok = 2131689629;
	public static final int olive = 2131689630;
	public static final int password_toggle_content_description = 2131689633;
	public static final int path_password_eye = 2131689634;
	public static final int path_password_eye_mask_strike_through = 2131689635;
	public static final int path_password_eye_mask_visible = 2131689636;
	public static final int path_password_strike_through = 2131689637;
	public static final int pen_type = 2131689638;
	public static final int pictures = 2131689640;
	public static final int preview = 2131689643;
	public static final int purchase_scene_intro = 2131689648;
	public static final int purchase_scene_intro_title = 2131689649;
	public static final int purchase_success_desc = 2131689650;
	public static final int purchase_success_title = 2131689651;
	public static final int quality = 2131689654;
	public static final int red = 2131689655;
	public static final int running_in_background = 2131689659;
	/**
	 * The value jumps from 2131689659 on the previous line to 2131689667, so the seven values
	 * 2131689660 through 2131689666 belong to no field in this class.
	 */
	public static final int samsung_keyboard = 2131689667;
	public static final int save = 2131689668;
	public static final int save_notification_content_text = 2131689669;
	public static final int save_notification_content_title = 2131689670;
	public static final int save_toast = 2131689671;
	public static final int search_menu_title = 2131689672;
	public static final int select_album = 2131689673;
	public static final int select_item = 2131689674;
	public static final int select_items = 2131689675;
	public static final int select_livemessages = 2131689676;
	public static final int send = 2131689677;
	public static final int send_to = 2131689678;
	public static final int set_background = 2131689679;
	public static final int settings_chat_head = 2131689681;
	/**
	 * settings_remove_watermark takes 2131689682, the value between settings_chat_head and
	 * settings_restore_purchase, so these three are consecutive.
	 */
	public static final int settings_remove_watermark = 2131689682;
	public static final int settings_restore_purchase = 2131689683;
	public static final int share = 2131689684;
	public static final int share_with = 2131689685;
	public static final int sienna = 2131689686;
	public static final int standard_quality = 2131689689;
	public static final int start_over = 2131689690;
	public static final int status_bar_notification_info_overflow = 2131689691;
	public static final int tap_back_button_again_to_close = 2131689692;
	public static final int thickness = 2131689693;
	public static final int touch_finished_position = 2131689695;
	public static final int unable_to_open = 2131689696;
	public static final int undo = 2131689697;
	public static final int wetpaint = 2131689700;
	/**
	 * The second run starts here and ascends on its own from 2131689519 to 2131689702. Its values
	 * fill holes left by the first run; for example, black and blue below sit between
	 * background_switch_up_text (2131689524) and bottom_sheet_behavior (2131689527).
	 */
	public static final int app_name = 2131689519;
	public static final int black = 2131689525;
	public static final int blue = 2131689526;
	/**
	 * cancel, at 2131689531, fills the gap between bottom_sheet_behavior (2131689527) and
	 * cant_select_gif_format (2131689532). Values 2131689528 to 2131689530 stay unused in this
	 * class.
	 */
	public static final int cancel = 2131689531;
	public static final int colorpicker_recent_color_view_string_color = 2131689541;
	public static final int colorpicker_recent_color_view_string_tap_to_apply = 2131689543;
	public static final int dark_blue = 2131689563;
	public static final int done = 2131689572;
	public static final int draft_saved = 2131689573;
	public static final int draw_or_write_message_here = 2131689574;
	public static final int fuchsia = 2131689585;
	public static final int gallery = 2131689586;
	public static final int glow = 2131689592;
	/**
	 * gradient, gray, green and heart take 2131689597 to 2131689600 one after another. Together
	 * with glow (2131689592) they land in the span between gif_standard (2131689591) and
	 * hide_bottom_view_on_scroll_behavior (2131689601), leaving 2131689593 to 2131689596 without a
	 * field.
	 */
	public static final int gradient = 2131689597;
	public static final int gray = 2131689598;
	public static final int green = 2131689599;
	public static final int heart = 2131689600;
	public static final int ink = 2131689604;
	public static final int label_about = 2131689606;
	public static final int label_settings = 2131689609;
	public static final int lemon = 2131689610;
	public static final int light_blue = 2131689611;
	public static final int light_gray = 2131689612;
	public static final int light_green = 2131689613;
	public static final int light_pink = 2131689614;
	public static final int lime = 2131689615;
	public static final int magenta = 2131689617;
	public static final int navy = 2131689622;
	public static final int orange = 2131689632;
	public static final int permission_popup_body = 2131689639;
	public static final int pink = 2131689641;
	public static final int popup_negative = 2131689642;
	public static final int purple = 2131689653;
	/**
	 * settings_caps at 2131689680 falls between set_background (2131689679) and settings_chat_head
	 * (2131689681) of the first run.
	 */
	public static final int settings_caps = 2131689680;
	public static final int snow = 2131689687;
	public static final int sparkle = 2131689688;
	public static final int violet = 2131689699;
	public static final int white = 2131689701;
	/**
	 * yellow holds the largest value in the class, 2131689702, one above white. The first run
	 * stops lower, at wetpaint (2131689700).
	 */
	public static final int yellow = 2131689702;

}
//@formatter:on
