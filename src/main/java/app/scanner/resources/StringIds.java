/*
 * Holds integer ids of string resources as static final fields, to be passed where a string
 * resource id is expected. For example, the camera binding passes the cancel title and the
 * success, failed and processing statuses to Button.setText(int). The values rise in the order the
 * fields are listed, which is sorted by name. Most fields are initialized where they are declared.
 * Twelve qrscanner fields are blank finals assigned in the static initializer instead, and their
 * values still fit the same ascending sequence.
 */
package app.scanner.resources;

/**
 * String resource ids.
 */
public final class StringIds {
    /**
     * From 2131820544 each value is one more than the line above, up to
     * clear_text_end_icon_content_description at 2131820579.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int androidx_camera_default_config_provider = 2131820571;
    public static final int app_name = 2131820572;
    public static final int appbar_scrolling_view_behavior = 2131820573;
    public static final int bottom_sheet_behavior = 2131820574;
    public static final int character_counter_content_description = 2131820575;
    public static final int character_counter_overflowed_content_description = 2131820576;
    public static final int character_counter_pattern = 2131820577;
    public static final int chip_text = 2131820578;
    public static final int clear_text_end_icon_content_description = 2131820579;
    /**
     * 2131820580 is skipped: the field above holds 2131820579 and this one holds 2131820581, so no
     * field in this class has that value.
     */
    public static final int common_google_play_services_enable_button = 2131820581;
    public static final int common_google_play_services_enable_text = 2131820582;
    public static final int common_google_play_services_enable_title = 2131820583;
    public static final int common_google_play_services_install_button = 2131820584;
    public static final int common_google_play_services_install_text = 2131820585;
    public static final int common_google_play_services_install_title = 2131820586;
    public static final int common_google_play_services_notification_channel_name = 2131820587;
    public static final int common_google_play_services_notification_ticker = 2131820588;
    public static final int common_google_play_services_unknown_issue = 2131820589;
    public static final int common_google_play_services_unsupported_text = 2131820590;
    public static final int common_google_play_services_update_button = 2131820591;
    public static final int common_google_play_services_update_text = 2131820592;
    public static final int common_google_play_services_update_title = 2131820593;
    public static final int common_google_play_services_updating_text = 2131820594;
    public static final int common_google_play_services_wear_update_text = 2131820595;
    public static final int common_open_on_phone = 2131820596;
    public static final int common_signin_button_text = 2131820597;
    public static final int common_signin_button_text_long = 2131820598;
    /**
     * Another value is skipped here: common_signin_button_text_long is 2131820598 and this is
     * 2131820600, so 2131820599 has no field.
     */
    public static final int error_icon_content_description = 2131820600;
    public static final int error_message_dismiss_action = 2131820601;
    public static final int exposed_dropdown_menu_content_description = 2131820602;
    public static final int fab_transformation_scrim_behavior = 2131820603;
    public static final int fab_transformation_sheet_behavior = 2131820604;
    /**
     * The two values 2131820605 and 2131820606, between fab_transformation_sheet_behavior and this
     * field, have no field.
     */
    public static final int general_network_error = 2131820607;
    public static final int generic_error_unknown = 2131820608;
    /**
     * The four values 2131820609 to 2131820612, between generic_error_unknown and this field, are
     * skipped.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820613;
    public static final int icon_content_description = 2131820614;
    public static final int login_button_loading_title = 2131820615;
    public static final int login_button_title = 2131820616;
    public static final int login_forgot_password_button_title = 2131820617;
    public static final int login_password_empty_error = 2131820618;
    public static final int login_password_hint = 2131820619;
    public static final int login_username_empty_error = 2131820620;
    public static final int login_username_hint = 2131820621;
    /**
     * From here through path_password_strike_through the values run without a gap, from 2131820622
     * to 2131820667.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820622;
    public static final int mtrl_chip_close_icon_content_description = 2131820623;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820624;
    public static final int mtrl_picker_a11y_next_month = 2131820625;
    public static final int mtrl_picker_a11y_prev_month = 2131820626;
    public static final int mtrl_picker_announce_current_selection = 2131820627;
    public static final int mtrl_picker_cancel = 2131820628;
    public static final int mtrl_picker_confirm = 2131820629;
    public static final int mtrl_picker_date_header_selected = 2131820630;
    public static final int mtrl_picker_date_header_title = 2131820631;
    public static final int mtrl_picker_date_header_unselected = 2131820632;
    public static final int mtrl_picker_day_of_week_column_header = 2131820633;
    public static final int mtrl_picker_invalid_format = 2131820634;
    public static final int mtrl_picker_invalid_format_example = 2131820635;
    public static final int mtrl_picker_invalid_format_use = 2131820636;
    public static final int mtrl_picker_invalid_range = 2131820637;
    public static final int mtrl_picker_navigate_to_year_description = 2131820638;
    public static final int mtrl_picker_out_of_range = 2131820639;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820640;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820641;
    public static final int mtrl_picker_range_header_selected = 2131820642;
    public static final int mtrl_picker_range_header_title = 2131820643;
    public static final int mtrl_picker_range_header_unselected = 2131820644;
    public static final int mtrl_picker_save = 2131820645;
    public static final int mtrl_picker_text_input_date_hint = 2131820646;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820647;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820648;
    public static final int mtrl_picker_text_input_day_abbr = 2131820649;
    public static final int mtrl_picker_text_input_month_abbr = 2131820650;
    public static final int mtrl_picker_text_input_year_abbr = 2131820651;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820652;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820653;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820654;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820655;
    public static final int my_files_empty_folder = 2131820656;
    public static final int my_files_open_folder_description = 2131820657;
    public static final int my_files_title = 2131820658;
    public static final int otp_button_loading_title = 2131820659;
    public static final int otp_button_title = 2131820660;
    public static final int otp_credentials_hint = 2131820661;
    public static final int otp_description = 2131820662;
    public static final int password_toggle_content_description = 2131820663;
    public static final int path_password_eye = 2131820664;
    public static final int path_password_eye_mask_strike_through = 2131820665;
    public static final int path_password_eye_mask_visible = 2131820666;
    public static final int path_password_strike_through = 2131820667;
    /**
     * These twelve fields have no initializer, so Java treats them as blank finals, and the static
     * block below must assign each one exactly once. Because they are not constant variables,
     * other classes read them at run time rather than having the values copied in at compile time.
     * They also cannot serve as case labels in a switch.
     */
    public static final int qrscanner_camera_unavailable;
    public static final int qrscanner_cancel_button_title;
    public static final int qrscanner_failed_status;
    public static final int qrscanner_location_service_disabled;
    public static final int qrscanner_location_service_unavailable;
    /**
     * Inline constants and blank finals interleave by name: the five qrscanner fields above get
     * 2131820669 to 2131820673 in the static block, and this field continues with 2131820674
     * inline.
     */
    public static final int qrscanner_menu_item_title = 2131820674;
    public static final int qrscanner_permission_explanation_button_title = 2131820675;
    public static final int qrscanner_permission_explanation_camera_description;
    public static final int qrscanner_permission_explanation_description = 2131820677;
    public static final int qrscanner_permission_explanation_location_description;
    public static final int qrscanner_permission_explanation_open_settings_cancel;
    public static final int qrscanner_permission_explanation_open_settings_confirm;
    public static final int qrscanner_permission_explanation_open_settings_description;
    public static final int qrscanner_permission_explanation_title = 2131820682;
    public static final int qrscanner_processing_status;
    public static final int qrscanner_success_status;
    /**
     * After the qrscanner group, the inline values resume at 2131820685, one past
     * qrscanner_success_status at 2131820684, and run without a gap to the last field.
     */
    public static final int remote_unavailable_error = 2131820685;
    public static final int runtime_error = 2131820686;
    public static final int search_menu_title = 2131820687;
    public static final int status_bar_notification_info_overflow = 2131820688;
    public static final int validation_error_unknown = 2131820689;

    static {
        // Assigns the twelve blank finals in declaration order. 2131820668 is the one value
        // between path_password_strike_through and this group that has no field.
        qrscanner_camera_unavailable = 2131820669;
        // The camera binding reads this twice, as the default text before its switch and again for
        // Idle, so a null state and Idle both show this title.
        qrscanner_cancel_button_title = 2131820670;
        // For Failed, the camera binding shows this text with a vermillion tint, and the button is
        // disabled because only Idle enables it.
        qrscanner_failed_status = 2131820671;
        qrscanner_location_service_disabled = 2131820672;
        qrscanner_location_service_unavailable = 2131820673;
        qrscanner_permission_explanation_camera_description = 2131820676;
        qrscanner_permission_explanation_location_description = 2131820678;
        qrscanner_permission_explanation_open_settings_cancel = 2131820679;
        qrscanner_permission_explanation_open_settings_confirm = 2131820680;
        qrscanner_permission_explanation_open_settings_description = 2131820681;
        // Processing shows this on bluey_grey and Success shows the status below on aquamarine; in
        // both cases the camera button is disabled.
        qrscanner_processing_status = 2131820683;
        qrscanner_success_status = 2131820684;
    }
}
