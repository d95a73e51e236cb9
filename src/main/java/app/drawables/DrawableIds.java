/*
 * Holds a flat table of named int constants for drawables, one static final field per name, so
 * other code can refer to a drawable by name instead of repeating its number. The class has no
 * methods or mutable state. Every field is a compile-time constant, so the Java compiler copies
 * each value into the code that reads it. Changing a number here has no effect on already compiled
 * callers until they are rebuilt.
 */
package app.drawables;

/**
 * Declared final so no subclass can add to the table; every member is static, so callers read
 * values through the class name and never need an instance.
 */
public final class DrawableIds {
	/**
	 * Declaration order does not follow numeric order: this value is 2131165208, while the next
	 * field holds 2131165196. Code must not assume that fields declared next to each other hold
	 * neighbouring numbers.
	 */
	public final static int abc_cab_background_top_mtrl_alpha = 2131165208;
	/**
	 * The two check animation frames are consecutive numbers: _000 is 2131165196 and _015,
	 * declared further down, is 2131165197.
	 */
	public final static int abc_btn_check_to_on_mtrl_000 = 2131165196;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165245;
	public final static int abc_textfield_default_mtrl_alpha = 2131165265;
	/**
	 * The notification names fall in a narrow block scattered through the file, from
	 * notification_action_background at 2131165331 to notify_panel_notification_icon_bg at
	 * 2131165342.
	 */
	public final static int notification_bg = 2131165332;
	public final static int abc_item_background_holo_light = 2131165226;
	public final static int abc_list_longpressed_holo = 2131165230;
	public final static int notification_action_background = 2131165331;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131165266;
	public final static int abc_ic_ab_back_material = 2131165212;
	public final static int abc_btn_colored_material = 2131165198;
	public final static int abc_cab_background_internal_bg = 2131165206;
	public final static int abc_tab_indicator_material = 2131165258;
	public final static int abc_btn_borderless_material = 2131165193;
	public final static int abc_scrubber_primary_mtrl_alpha = 2131165247;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
	/**
	 * The two switch frames are also adjacent: _00001 is 2131165204 and _00012 is 2131165205.
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165204;
	public final static int abc_dialog_material_background = 2131165210;
	public final static int abc_tab_indicator_mtrl_alpha = 2131165259;
	/**
	 * The tooltip pair is adjacent too, with the dark variant one lower (2131165355) than this
	 * light one (2131165356).
	 */
	public final static int tooltip_frame_light = 2131165356;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165239;
	/**
	 * The btn_ names span 2131165279 to 2131165285, and the radio entries sit at the top of that
	 * span: off is 2131165283, the off-to-on animation 2131165284, and on 2131165285.
	 */
	public final static int btn_radio_on_mtrl = 2131165285;
	public final static int abc_ic_menu_share_mtrl_alpha = 2131165222;
	public final static int abc_scrubber_track_mtrl_alpha = 2131165248;
	public final static int notification_template_icon_bg = 2131165339;
	public final static int abc_ratingbar_indicator_material = 2131165241;
	/**
	 * In each dark/light pair the dark variant holds the lower number, as here: pressed dark is
	 * 2131165231 and pressed light is 2131165232.
	 */
	public final static int abc_list_pressed_holo_dark = 2131165231;
	public final static int abc_list_pressed_holo_light = 2131165232;
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131165244;
	public final static int abc_seekbar_track_material = 2131165251;
	public final static int abc_text_select_handle_left_mtrl = 2131165261;
	public final static int abc_spinner_textfield_background_material = 2131165253;
	public final static int abc_textfield_search_material = 2131165268;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131165202;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
	public final static int btn_radio_off_mtrl = 2131165283;
	public final static int btn_checkbox_unchecked_mtrl = 2131165281;
	public final static int abc_btn_check_to_on_mtrl_015 = 2131165197;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131165203;
	public final static int abc_seekbar_tick_mark_material = 2131165250;
	public final static int abc_switch_track_mtrl_alpha = 2131165257;
	public final static int abc_seekbar_thumb_material = 2131165249;
	public final static int notification_tile_bg = 2131165341;
	public final static int abc_item_background_holo_dark = 2131165225;
	/**
	 * The selector pair follows the same rule: dark is 2131165237 and light is 2131165238. The
	 * disabled and transition selector pairs follow it as well.
	 */
	public final static int abc_list_selector_holo_dark = 2131165237;
	public final static int abc_list_selector_holo_light = 2131165238;
	public final static int abc_list_selector_background_transition_holo_dark = 2131165233;
	public final static int abc_list_selector_background_transition_holo_light = 2131165234;
	public final static int abc_btn_default_mtrl_shape = 2131165199;
	public final static int abc_ratingbar_material = 2131165242;
	public final static int abc_list_divider_material = 2131165227;
	public final static int abc_spinner_mtrl_am_alpha = 2131165252;
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131165213;
	public final static int abc_ic_clear_material = 2131165214;
	public final static int notification_bg_normal_pressed = 2131165337;
	public final static int btn_radio_off_to_on_mtrl_animation = 2131165284;
	public final static int abc_ratingbar_small_material = 2131165243;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165282;
	public final static int abc_ab_share_pack_mtrl_alpha = 2131165191;
	public final static int abc_ic_search_api_material = 2131165223;
	public final static int abc_text_select_handle_middle_mtrl = 2131165262;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165280;
	public final static int tooltip_frame_dark = 2131165355;
	public final static int abc_list_selector_disabled_holo_light = 2131165236;
	public final static int abc_btn_check_material_anim = 2131165195;
	public final static int notification_icon_background = 2131165338;
	public final static int notification_bg_low_pressed = 2131165335;
	public final static int notification_template_icon_low_bg = 2131165340;
	public final static int abc_btn_radio_material_anim = 2131165201;
	public final static int abc_list_focused_holo = 2131165229;
	public final static int abc_list_selector_disabled_holo_dark = 2131165235;
	public final static int abc_popup_background_mtrl_mult = 2131165240;
	public final static int notification_bg_low = 2131165333;
	public final static int abc_btn_check_material = 2131165194;
	public final static int abc_textfield_search_default_mtrl_alpha = 2131165267;
	public final static int abc_ic_go_search_api_material = 2131165216;
	public final static int abc_edit_text_material = 2131165211;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165215;
	public final static int abc_switch_thumb_material = 2131165256;
	public final static int abc_cab_background_top_material = 2131165207;
	/**
	 * The second pressed-scrubber frame (_005, 2131165246) directly follows the first (_000,
	 * 2131165245).
	 */
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165246;
	public final static int abc_ic_voice_search_api_material = 2131165224;
	public final static int notification_bg_low_normal = 2131165334;
	public final static int abc_ic_menu_overflow_material = 2131165219;
	public final static int abc_btn_radio_material = 2131165200;
	public final static int abc_text_cursor_material = 2131165260;
	public final static int abc_text_select_handle_right_mtrl = 2131165263;
	public final static int abc_list_divider_mtrl_alpha = 2131165228;
	public final static int abc_action_bar_item_background_material = 2131165192;
	/**
	 * The full star is 2131165254, one below the half star declared at the end of the file.
	 */
	public final static int abc_star_black_48dp = 2131165254;
	public final static int notification_bg_normal = 2131165336;
	public final static int abc_vector_test = 2131165269;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165205;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131165218;
	public final static int abc_textfield_activated_mtrl_alpha = 2131165264;
	public final static int notify_panel_notification_icon_bg = 2131165342;
	public final static int abc_control_background_material = 2131165209;
	public final static int btn_checkbox_checked_mtrl = 2131165279;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165221;
	/**
	 * With 2131165255, the half star is the highest abc_ value here except for those from
	 * 2131165256 through 2131165269.
	 */
	public final static int abc_star_half_black_48dp = 2131165255;
}
