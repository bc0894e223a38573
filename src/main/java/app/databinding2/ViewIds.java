/*
 * Maps view and attribute names to int identifiers, one public static final int per name, with no
 * methods and no mutable state. Most fields are initialized in their declaration and are
 * compile-time constants copied into every class that reads them. Nine fields are blank finals
 * assigned in the static initializer at the end: five item_my_file_ fields (all but the header),
 * three my_files_ fields, and swipe_refresh. Their values are read from this class at run time,
 * and the first outside read of one runs that initializer. The lowercase names rise in value down
 * the list, while the uppercase names are scattered through it with lower values.
 */
package app.databinding2;

/**
 * The class is final, so the id set cannot be extended by subclassing. Code that matches an id
 * against these fields relies on each value appearing only once here.
 */
public final class ViewIds {
    /**
     * accelerate holds the smallest lowercase value, 2131361806, one above TOP_START at
     * 2131361805. Every lowercase field after it has a larger value than the lowercase field
     * declared before it.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered actions take values in the text order of their names, not in numeric order. _0
     * and _1 get 2131361808 and 2131361809, then _10 through _19 take 2131361810 to 2131361819, so
     * _2 lands at 2131361820. Code that needs action n must name its field, because 2131361808 + n
     * gives the wrong id for every n from 2 to 31.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    /**
     * _3 follows _29 and precedes _30 and _31. The single digits _4 to _9 close the list at
     * 2131361834 to 2131361839, so the highest value belongs to _9, not _31.
     */
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * The action_ names run without a break from 2131361840 up to add at 2131361860. After that
     * the list has holes, so neighbouring fields are not always one apart.
     */
    public static final int action_bar = 2131361840;
    public static final int action_bar_activity_content = 2131361841;
    public static final int action_bar_container = 2131361842;
    public static final int action_bar_root = 2131361843;
    public static final int action_bar_spinner = 2131361844;
    public static final int action_bar_subtitle = 2131361845;
    public static final int action_bar_title = 2131361846;
    public static final int action_container = 2131361847;
    public static final int action_context_bar = 2131361848;
    public static final int action_divider = 2131361849;
    public static final int action_image = 2131361850;
    public static final int action_menu_divider = 2131361851;
    public static final int action_menu_presenter = 2131361852;
    public static final int action_mode_bar = 2131361853;
    public static final int action_mode_bar_stub = 2131361854;
    public static final int action_mode_close_button = 2131361855;
    public static final int action_qr_scanner = 2131361856;
    public static final int action_text = 2131361857;
    public static final int actions = 2131361858;
    public static final int activity_chooser_view_content = 2131361859;
    public static final int add = 2131361860;
    /**
     * The sequence skips 2131361861 and 2131361862, which no field in this class holds. Gaps like
     * this recur further down.
     */
    public static final int alertTitle = 2131361863;
    public static final int aligned = 2131361864;
    public static final int animateToEnd = 2131361867;
    public static final int animateToStart = 2131361868;
    public static final int asConfigured = 2131361869;
    public static final int async = 2131361870;
    public static final int auto = 2131361871;
    public static final int autoComplete = 2131361872;
    public static final int autoCompleteToEnd = 2131361873;
    public static final int autoCompleteToStart = 2131361874;
    public static final int baseline = 2131361877;
    public static final int blocking = 2131361879;
    public static final int bottom = 2131361880;
    /**
     * The uppercase names are declared among the lowercase ones but hold lower values than any
     * lowercase field: BOTTOM_END is 2131361793, although it follows bottom at 2131361880. Sorted
     * by value, they form their own run from 2131361793 to 2131361805, so their place in the list
     * does not predict their value.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int bounce = 2131361881;
    public static final int BOTTOM_START = 2131361794;
    public static final int buttonPanel = 2131361882;
    public static final int cancel_button = 2131361884;
    public static final int center = 2131361885;
    public static final int chain = 2131361890;
    public static final int checkbox = 2131361892;
    public static final int checked = 2131361893;
    public static final int chip = 2131361894;
    public static final int chip1 = 2131361895;
    public static final int chip2 = 2131361896;
    public static final int chip3 = 2131361897;
    public static final int chip_group = 2131361898;
    public static final int chronometer = 2131361899;
    public static final int clear_text = 2131361900;
    public static final int confirm_button = 2131361904;
    public static final int container = 2131361905;
    public static final int content = 2131361906;
    public static final int contentPanel = 2131361907;
    public static final int coordinator = 2131361908;
    public static final int cos = 2131361909;
    public static final int custom = 2131361910;
    public static final int customPanel = 2131361911;
    public static final int cut = 2131361912;
    public static final int dataBinding = 2131361914;
    public static final int date_picker_actions = 2131361915;
    public static final int decelerate = 2131361916;
    public static final int decelerateAndComplete = 2131361917;
    public static final int decor_content_parent = 2131361918;
    public static final int default_activity_button = 2131361919;
    public static final int deltaRelative = 2131361920;
    public static final int design_bottom_sheet = 2131361921;
    public static final int design_menu_item_action_area = 2131361922;
    public static final int design_menu_item_action_area_stub = 2131361923;
    public static final int design_menu_item_text = 2131361924;
    public static final int design_navigation_view = 2131361925;
    public static final int dialog_button = 2131361926;
    /**
     * NO_DEBUG, at 2131361798, sits between dialog_button and dragDown but numerically belongs
     * with the other uppercase ids. No field here holds 2131361795 to 2131361797 or 2131361799.
     */
    public static final int NO_DEBUG = 2131361798;
    public static final int dragDown = 2131361930;
    public static final int dragLeft = 2131361931;
    public static final int dragRight = 2131361932;
    public static final int dragUp = 2131361933;
    public static final int dropdown_menu = 2131361934;
    public static final int easeIn = 2131361935;
    public static final int easeInOut = 2131361936;
    public static final int easeOut = 2131361937;
    public static final int edit_query = 2131361938;
    public static final int end = 2131361939;
    public static final int expand_activities_button = 2131361943;
    public static final int expanded_menu = 2131361944;
    public static final int fade = 2131361945;
    public static final int fill = 2131361946;
    public static final int filled = 2131361949;
    public static final int fixed = 2131361951;
    public static final int flip = 2131361952;
    public static final int forever = 2131361953;
    public static final int fragment_container_view_tag = 2131361954;
    public static final int ghost_view = 2131361956;
    public static final int ghost_view_holder = 2131361957;
    public static final int gone = 2131361958;
    public static final int group_divider = 2131361961;
    public static final int home = 2131361964;
    public static final int icon = 2131361966;
    public static final int icon_group = 2131361967;
    public static final int ignore = 2131361970;
    public static final int image = 2131361971;
    public static final int info = 2131361972;
    public static final int invisible = 2131361973;
    public static final int italic = 2131361974;
    /**
     * This blank final gets 2131361975 in the static block. Its number exists only there, so
     * changing it there changes it for every reader without recompiling them. Changing a constant
     * field's value instead leaves already compiled readers holding the old number until they are
     * rebuilt.
     */
    public static final int item_my_file_action_folder;
    public static final int item_my_file_description;
    /**
     * Unlike its neighbours, this field has an initializer, so it is a compile-time constant at
     * 2131361977 even though the ids on both sides, 2131361976 and 2131361978, come from the
     * static block. Moving it into that block would stop it working as a switch case label or an
     * annotation value.
     */
    public static final int item_my_file_header = 2131361977;
    public static final int item_my_file_image;
    public static final int item_my_file_is_quivered;
    public static final int item_my_file_name;
    public static final int item_touch_helper_previous_elevation = 2131361981;
    public static final int jumpToEnd = 2131361982;
    public static final int jumpToStart = 2131361983;
    public static final int labeled = 2131361984;
    public static final int largeLabel = 2131361985;
    public static final int layout = 2131361986;
    public static final int left = 2131361987;
    public static final int line1 = 2131361989;
    public static final int line3 = 2131361990;
    public static final int linear = 2131361991;
    public static final int listMode = 2131361992;
    public static final int list_item = 2131361993;
    public static final int masked = 2131361999;
    public static final int message = 2131362000;
    public static final int mini = 2131362002;
    public static final int month_grid = 2131362004;
    public static final int month_navigation_bar = 2131362005;
    public static final int month_navigation_fragment_toggle = 2131362006;
    public static final int month_navigation_next = 2131362007;
    public static final int month_navigation_previous = 2131362008;
    public static final int month_title = 2131362009;
    public static final int motion_base = 2131362010;
    /**
     * The twenty mtrl_ ids are contiguous, from 2131362011 here to 2131362030 at
     * mtrl_picker_title_text, each one more than the last.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362011;
    public static final int mtrl_calendar_days_of_week = 2131362012;
    public static final int mtrl_calendar_frame = 2131362013;
    public static final int mtrl_calendar_main_pane = 2131362014;
    public static final int mtrl_calendar_months = 2131362015;
    public static final int mtrl_calendar_selection_frame = 2131362016;
    public static final int mtrl_calendar_text_input_frame = 2131362017;
    public static final int mtrl_calendar_year_selector_frame = 2131362018;
    public static final int mtrl_card_checked_layer_id = 2131362019;
    public static final int mtrl_child_content_container = 2131362020;
    public static final int mtrl_internal_children_alpha_tag = 2131362021;
    public static final int mtrl_picker_fullscreen = 2131362022;
    public static final int mtrl_picker_header = 2131362023;
    public static final int mtrl_picker_header_selection_text = 2131362024;
    public static final int mtrl_picker_header_title_and_selection = 2131362025;
    public static final int mtrl_picker_header_toggle = 2131362026;
    public static final int mtrl_picker_text_input_date = 2131362027;
    public static final int mtrl_picker_text_input_range_end = 2131362028;
    public static final int mtrl_picker_text_input_range_start = 2131362029;
    public static final int mtrl_picker_title_text = 2131362030;
    public static final int multiply = 2131362031;
    public static final int my_file_info_container = 2131362032;
    /**
     * This field and the two after it have no initializer. They cannot appear as switch case
     * labels, and reading any of them from another class first initializes ViewIds.
     */
    public static final int my_files_empty;
    public static final int my_files_parent_container;
    public static final int my_files_recyclerview;
    public static final int navigation_header_container = 2131362036;
    public static final int none = 2131362039;
    public static final int normal = 2131362040;
    public static final int notification_background = 2131362041;
    public static final int notification_main_column = 2131362042;
    public static final int notification_main_column_container = 2131362043;
    public static final int off = 2131362044;
    public static final int on = 2131362045;
    public static final int onAttachStateChangeListener = 2131362046;
    public static final int onDateChanged = 2131362047;
    public static final int outline = 2131362051;
    public static final int packed = 2131362052;
    public static final int parallax = 2131362053;
    public static final int parent = 2131362054;
    public static final int parentPanel = 2131362055;
    public static final int parentRelative = 2131362056;
    public static final int parent_matrix = 2131362057;
    public static final int password_toggle = 2131362058;
    public static final int path = 2131362059;
    public static final int pathRelative = 2131362060;
    public static final int percent = 2131362062;
    public static final int pin = 2131362065;
    public static final int position = 2131362066;
    public static final int postLayout = 2131362067;
    public static final int progress_bar = 2131362068;
    public static final int progress_circular = 2131362069;
    public static final int progress_horizontal = 2131362070;
    public static final int radio = 2131362072;
    public static final int rectangles = 2131362074;
    public static final int reverseSawtooth = 2131362075;
    public static final int right = 2131362076;
    public static final int right_icon = 2131362077;
    public static final int right_side = 2131362078;
    public static final int rounded = 2131362079;
    public static final int save_non_transition_alpha = 2131362080;
    public static final int save_overlay_view = 2131362081;
    public static final int sawtooth = 2131362082;
    public static final int scale = 2131362083;
    public static final int screen = 2131362084;
    public static final int scrollIndicatorDown = 2131362086;
    public static final int scrollIndicatorUp = 2131362087;
    public static final int scrollView = 2131362088;
    public static final int scrollable = 2131362089;
    /**
     * The three SHOW_ ids, 2131361800 to 2131361802, are declared between scrollable and
     * search_badge yet lie below every lowercase value. 2131361803 is skipped before TOP_END.
     */
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int search_badge = 2131362090;
    public static final int search_bar = 2131362091;
    public static final int search_button = 2131362092;
    public static final int search_close_btn = 2131362093;
    public static final int search_edit_frame = 2131362094;
    public static final int search_go_btn = 2131362095;
    public static final int search_mag_icon = 2131362096;
    public static final int search_plate = 2131362097;
    public static final int search_src_text = 2131362098;
    public static final int search_voice_btn = 2131362099;
    public static final int select_dialog_listview = 2131362100;
    public static final int selected = 2131362101;
    public static final int shortcut = 2131362102;
    public static final int sin = 2131362106;
    public static final int slide = 2131362108;
    public static final int smallLabel = 2131362109;
    public static final int snackbar_action = 2131362110;
    public static final int snackbar_text = 2131362111;
    public static final int spacer = 2131362114;
    public static final int spline = 2131362115;
    public static final int split_action_bar = 2131362116;
    public static final int spread = 2131362117;
    public static final int spread_inside = 2131362118;
    public static final int square = 2131362119;
    public static final int src_atop = 2131362120;
    public static final int src_in = 2131362121;
    public static final int src_over = 2131362122;
    public static final int standard = 2131362123;
    public static final int start = 2131362124;
    public static final int startHorizontal = 2131362125;
    public static final int startVertical = 2131362126;
    public static final int staticLayout = 2131362127;
    public static final int staticPostLayout = 2131362128;
    public static final int stop = 2131362129;
    public static final int stretch = 2131362130;
    public static final int submenuarrow = 2131362131;
    public static final int submit_area = 2131362132;
    /**
     * swipe_refresh is the only blank final outside the my_file and my_files groups. Its
     * static-block value, 2131362134, falls between submit_area at 2131362132 and tabMode at
     * 2131362135, leaving 2131362133 unused by this class.
     */
    public static final int swipe_refresh;
    public static final int tabMode = 2131362135;
    public static final int tag_accessibility_actions = 2131362136;
    public static final int tag_accessibility_clickable_spans = 2131362137;
    public static final int tag_accessibility_heading = 2131362138;
    public static final int tag_accessibility_pane_title = 2131362139;
    public static final int tag_screen_reader_focusable = 2131362140;
    public static final int tag_transition_group = 2131362141;
    public static final int tag_unhandled_key_event_manager = 2131362142;
    public static final int tag_unhandled_key_listeners = 2131362143;
    public static final int test_checkbox_android_button_tint = 2131362144;
    public static final int test_checkbox_app_button_tint = 2131362145;
    public static final int text = 2131362146;
    public static final int text2 = 2131362147;
    public static final int textSpacerNoButtons = 2131362149;
    public static final int textSpacerNoTitle = 2131362150;
    /**
     * TOP_END, at 2131361804, is declared after textSpacerNoTitle, yet its value is one below
     * TOP_START and below every lowercase id.
     */
    public static final int TOP_END = 2131361804;
    public static final int textWatcher = 2131362152;
    public static final int text_input_end_icon = 2131362153;
    public static final int text_input_start_icon = 2131362154;
    public static final int textinput_counter = 2131362155;
    public static final int textinput_error = 2131362156;
    public static final int textinput_helper_text = 2131362157;
    public static final int textinput_prefix_text = 2131362158;
    public static final int textinput_suffix_text = 2131362159;
    public static final int time = 2131362161;
    public static final int title = 2131362162;
    public static final int titleDividerNoCustom = 2131362163;
    public static final int title_template = 2131362164;
    /**
     * TOP_START, at 2131361805, is the highest uppercase id and sits directly below accelerate. It
     * is declared between title_template and toolbar_actionbar, whose values are 2131362164 and
     * 2131362166.
     */
    public static final int TOP_START = 2131361805;
    public static final int toolbar_actionbar = 2131362166;
    public static final int top = 2131362167;
    public static final int topPanel = 2131362168;
    public static final int touch_outside = 2131362169;
    public static final int transition_current_scene = 2131362172;
    public static final int transition_layout_save = 2131362173;
    public static final int transition_position = 2131362174;
    public static final int transition_scene_layoutid_cache = 2131362175;
    public static final int transition_transform = 2131362176;
    public static final int triangle = 2131362177;
    public static final int unchecked = 2131362178;
    public static final int uniform = 2131362179;
    public static final int unlabeled = 2131362180;
    public static final int up = 2131362181;
    public static final int view_offset_helper = 2131362184;
    public static final int visible = 2131362185;
    public static final int visible_removing_fragment_view_tag = 2131362186;
    public static final int wrap = 2131362189;
    /**
     * wrap_content holds the largest value in the class, 2131362190. An id added after it needs a
     * higher value to keep the lowercase fields ascending.
     */
    public static final int wrap_content = 2131362190;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // The block runs once, when the class is initialized, for example on the first outside
        // read of one of these nine fields. Java requires every blank final above to be assigned
        // exactly once here, so dropping a line or assigning a field twice fails compilation.
        item_my_file_action_folder = 2131361975;
        item_my_file_description = 2131361976;
        // This assignment skips 2131361977, which item_my_file_header takes in its own
        // declaration. With that field, the item_my_file_ ids cover 2131361975 to 2131361980 with
        // no gap.
        item_my_file_image = 2131361978;
        item_my_file_is_quivered = 2131361979;
        item_my_file_name = 2131361980;
        // These three take consecutive values between my_file_info_container at 2131362032 and
        // navigation_header_container at 2131362036, so the lowercase values still rise along the
        // declared order.
        my_files_empty = 2131362033;
        my_files_parent_container = 2131362034;
        my_files_recyclerview = 2131362035;
        // This assignment comes last, though its field is declared well after the others. Order
        // within the block has no effect, because each line stores a literal and no line reads
        // another field.
        swipe_refresh = 2131362134;
    }
}
