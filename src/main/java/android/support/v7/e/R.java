package android.support.v7.e;

/**
 * Integer resource constants, grouped by nested class and looked up by name.
 */
public final class R {
    /**
     * The values are not in ascending order here (fastscroll_* comes after notification_*), so
     * never infer one id from its neighbour.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165266;
        public static final int compat_button_inset_vertical_material = 2131165267;
        public static final int compat_button_padding_horizontal_material = 2131165268;
        public static final int compat_button_padding_vertical_material = 2131165269;
        public static final int compat_control_corner_material = 2131165270;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165324;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165325;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165326;
        public static final int notification_action_icon_size = 2131165333;
        public static final int notification_action_text_size = 2131165334;
        public static final int notification_big_circle_margin = 2131165335;
        public static final int notification_content_margin_start = 2131165336;
        public static final int notification_large_icon_height = 2131165337;
        public static final int notification_large_icon_width = 2131165338;
        public static final int notification_main_column_padding_top = 2131165339;
        public static final int notification_media_narrow_margin = 2131165340;
        public static final int notification_right_icon_size = 2131165341;
        public static final int notification_right_side_padding_top = 2131165342;
        public static final int notification_small_icon_background_padding = 2131165343;
        public static final int notification_small_icon_size_as_large = 2131165344;
        public static final int notification_subtext_size = 2131165345;
        public static final int notification_top_pad = 2131165346;
        public static final int notification_top_pad_large_text = 2131165347;
        public static final int fastscroll_default_thickness = 2131165312;
        public static final int fastscroll_margin = 2131165313;
        public static final int fastscroll_minimum_range = 2131165314;
    }

    /**
     * Attribute arrays and index constants into them. Each index is that attribute's position in
     * its array. For example, CoordinatorLayout_Layout_layout_keyline = 6 selects 2130968837, the
     * seventh entry of CoordinatorLayout_Layout.
     */
    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int FontFamilyFont_android_font = 0;
        /**
         * This is index 2, not 1, because positions follow the id order inside FontFamilyFont, not
         * the order the names are listed here.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * descendantFocusability is 1 and orientation is 0 because 16842948 precedes 16842993 in
         * the RecyclerView array.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        /**
         * Each array lists its ids in ascending order. Inserting or reordering an entry shifts
         * positions, and every matching index constant above must change with it. For example,
         * RecyclerView_spanCount = 9 reads RecyclerView[9] = 2130968904.
         */
        public static final int[] CoordinatorLayout = new int[]{2130968778, 2130968914};
        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130968781, 2130968782, 2130968783, 2130968827, 2130968836, 2130968837};
        public static final int[] FontFamily = new int[]{2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968743, 2130968751, 2130968752};
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968780, 2130968889, 2130968904, 2130968910};
    }

}
