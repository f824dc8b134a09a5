/*
 * Groups integer resource identifiers by kind into nested constant holders: views, drawables,
 * mipmaps, dimensions, strings, layouts, colors, styles, attributes and styleables. Apart from the
 * arrays in StyleableIds, every member is a static final int initialized with a literal. That
 * makes it a compile-time constant that Java copies into any class using it, so a changed value
 * reaches those classes only when they are recompiled. StyleableIds pairs int[] arrays of
 * identifiers with int constants giving positions in the array of the same prefix, and some of
 * those arrays reuse values declared in AttrIds.
 */
package app.ui;

/**
 * Declares only nested classes; being final, it cannot be subclassed, and members are reached by
 * qualified name such as ResourceIds23.ViewIds.map.
 */
public final class ResourceIds23 {
    
    /**
     * View identifiers; because each is a compile-time constant, any of them can serve as a case
     * label in a switch over a view id.
     */
    static public final class ViewIds {
        static public final int loadingProgressBar = 2131361825;
        static public final int map = 2131361826;
        static public final int overlapView = 2131361827;
        static public final int callContainer = 2131361828;
        static public final int viewfinderContainer = 2131361829;
        static public final int callArea = 2131361830;
        static public final int controlContainer = 2131361831;
        /**
         * Declared eighth but holds the lowest value in this class, 2131361824, one below
         * loadingProgressBar; values do not follow declaration order, so adding one to an ID does
         * not give the next declared view.
         */
        static public final int doneButton = 2131361824;
        static public final int trashCallButton = 2131361834;
        static public final int actionContainer = 2131361835;
        static public final int debugText = 2131361836;
        /**
         * minimizeButton (2131361832) and maximizeButton (2131361833) sit numerically between
         * controlContainer and trashCallButton although they are declared after both.
         */
        static public final int minimizeButton = 2131361832;
        static public final int maximizeButton = 2131361833;
        static public final int heldByOtherDeviceText = 2131361837;
        static public final int currentOutboxText = 2131361838;
        static public final int yourTurnText = 2131361839;
        static public final int captureDurationText = 2131361840;
        static public final int captureDurationIcon = 2131361841;
        static public final int nextOperationText = 2131361842;
        static public final int nextOperationIcon = 2131361843;
        static public final int pauseButton = 2131361844;
        static public final int captureHeldButton = 2131361845;
        static public final int captureButton = 2131361846;
        static public final int autoModeContainer = 2131361847;
        static public final int floatingHint = 2131361848;
        static public final int replayFloatingHint = 2131361849;
        static public final int hintText = 2131361850;
        static public final int autoModeButton = 2131361851;
        static public final int autoModeText = 2131361852;
        static public final int addDataPointButton = 2131361853;
        static public final int virtualKeyboardButton = 2131361854;
        static public final int downControlButton = 2131361855;
        static public final int upControlButton = 2131361856;
        /**
         * From here on the values leave gaps: rightControlButtonContainer is 2131361873, drawer is
         * 2131361875, and no constant here holds 2131361874.
         */
        static public final int drawer = 2131361875;
        static public final int rightControlButtonContainer = 2131361873;
        static public final int hideFloatingHintButton = 2131361877;
        static public final int scanFromGalleryText = 2131361885;
        static public final int scanFromGalleryIcon = 2131361884;
        static public final int replayContainer = 2131361916;
        static public final int archiveNameText = 2131361965;
        static public final int playPauseIcon = 2131362048;
        static public final int outboxText = 2131362172;
        static public final int undoLastPointTextView = 2131362371;
        static public final int modifyPositionsTextView = 2131362334;
        static public final int editSelectedTextView = 2131362280;
        static public final int insertIntersectionsTextView = 2131362343;
        static public final int removeIntersectionsTextView = 2131362386;
        static public final int reexecuteOperationTextView = 2131362446;
        static public final int speedText = 2131362620;
        static public final int speedIcon = 2131362626;
        static public final int distanceText = 2131362627;
        static public final int distanceIcon = 2131362628;
        static public final int stopRecordingRow = 2131362789;
        static public final int playerModeImageView = 2131362790;
        static public final int selectionToolImageView = 2131362957;
        static public final int holdPositionToolImageView = 2131362958;
        static public final int addPositionToolImageView = 2131362959;
        static public final int removePositionToolImageView = 2131362964;
        static public final int editToolImageView = 2131362960;
        static public final int selectedOperationsText = 2131362966;
        static public final int selectAllMenuItem = 2131362967;
        static public final int nodesToEdgesProgressText = 2131362445;
        static public final int attributesDrawerTextView = 2131362971;
        static public final int saveLastOperationsMenuItem = 2131362995;
        static public final int captureRow = 2131362999;
        static public final int hintMenuItem = 2131362968;
        static public final int positionMenuItem = 2131362970;
    }

    /**
     * Drawable identifiers; corner_redfilled_background (2131231730) and
     * corner_blackfilled_background (2131231729) are declared in the reverse of their numeric
     * order.
     */
    static public final class DrawableIds {
        static public final int corner_whiteoutlined_background = 2131231725;
        static public final int corner_greenfilled_background = 2131231726;
        static public final int corner_redoutlined_background = 2131231727;
        static public final int corner_blackoutlined_background = 2131231728;
        static public final int corner_redfilled_background = 2131231730;
        static public final int corner_blackfilled_background = 2131231729;
        static public final int corner_bluefilled_background = 2131231731;
        static public final int corner_yellowfilled_background = 2131231732;
        static public final int dots_drawable = 2131231733;
        static public final int dots_drawable_empty = 2131231734;
        static public final int dots_drawable_full = 2131231735;
        static public final int dots_indicator = 2131231736;
    }

    /**
     * Mipmap identifiers; ic_launcher_mipmap holds 2131558576, well apart from the ic_action_*
     * values, which run from 2131558752 to 2131558766.
     */
    static public final class MipmapIds {
        static public final int ic_action_burger_normal_24dp = 2131558752;
        static public final int ic_action_export_normal_24dp = 2131558753;
        static public final int ic_action_go_to_normal_24dp = 2131558760;
        static public final int ic_launcher_mipmap = 2131558576;
        static public final int ic_action_speedometer_normal_24dp = 2131558765;
        static public final int ic_action_number_list_normal_24dp = 2131558761;
        static public final int ic_action_track_normal_24dp = 2131558766;
    }

    /**
     * Dimension identifiers grouped by name prefix, but within a group the values are not in name
     * or size order: map_text_size_s is 2131165288 and map_text_size_m is 2131165289.
     */
    static public final class DimenIds {
        static public final int activity_vertical_margin = 2131165284;
        static public final int activity_horizontal_margin = 2131165285;
        static public final int map_text_size_xl = 2131165286;
        static public final int map_text_size_l = 2131165287;
        static public final int map_text_size_m = 2131165289;
        static public final int map_text_size_s = 2131165288;
        static public final int map_text_size_xs = 2131165290;
        static public final int parameter_row_padding = 2131166097;
        static public final int map_icon_size = 2131166099;
        static public final int parameter_row_height = 2131166098;
        static public final int disabled_alpha_material_dark = 2131166100;
        static public final int short_parameter_row_height = 2131166101;
        static public final int short_parameter_menu_text_size = 2131166103;
        static public final int short_parameter_row_padding = 2131166102;
        static public final int short_parameter_row_text_size = 2131166104;
        static public final int tiny_parameter_menu_text_size = 2131166105;
        static public final int tiny_parameter_row_height = 2131166107;
        static public final int tiny_parameter_row_padding = 2131166106;
        static public final int tiny_parameter_row_text_size = 2131166108;
        static public final int very_short_parameter_row_height = 2131166110;
        static public final int very_short_parameter_row_padding = 2131166109;
        static public final int very_short_parameter_row_text_size = 2131166111;
    }

    /**
     * Holds a single identifier; LayoutIds below likewise has exactly one member.
     */
    static public final class StringIds {
        static public final int app_name = 2131953025;
    }

    static public final class LayoutIds {
        static public final int activity_main = 2131427396;
    }

    /**
     * Color identifiers; total_white and total_black are adjacent (2131100527, 2131100528), while
     * accent_green and accent_gold are 2131100603 and 2131100606.
     */
    static public final class ColorIds {
        static public final int total_white = 2131100527;
        static public final int total_black = 2131100528;
        static public final int accent_green = 2131100603;
        static public final int accent_gold = 2131100606;
    }

    /**
     * Style identifiers; DimDialog and HeaderIconText (2132018034, 2132018035) form a run separate
     * from the others, which start at 2132017662.
     */
    static public final class StyleIds {
        static public final int AppBaseTheme = 2132017662;
        static public final int AppTheme = 2132017663;
        static public final int IconText = 2132017665;
        static public final int IconTextForListView = 2132017668;
        static public final int DimDialog = 2132018034;
        static public final int MenuButton = 2132017670;
        static public final int HeaderIconText = 2132018035;
    }

    /**
     * Attribute identifiers, several of which reappear inside the StyleableIds arrays:
     * alphaFactor's 2130968626 is entry 3 of FlatButton, and entries 0 to 5 of LinearLayoutIcons
     * equal showBottomSeparator through textUnit.
     */
    static public final class AttrIds {
        static public final int alphaFactor = 2130968626;
        static public final int pauseIcon = 2130969194;
        static public final int showBottomSeparator = 2130969196;
        static public final int showTopSeparator = 2130969197;
        static public final int textIcon = 2130969198;
        static public final int textPadding = 2130969199;
        static public final int textSize = 2130969200;
        static public final int textUnit = 2130969201;
        static public final int fab_colorDisabled = 2130969203;
        static public final int fab_colorNormal = 2130969204;
        static public final int fab_colorPressed = 2130969205;
        static public final int fab_icon = 2130970156;
    }

    /**
     * Each int[] lists identifiers in ascending numeric order, smaller values first. Each int
     * constant whose name starts with an array's name gives a position in that array. Because
     * positions come from array order, inserting an identifier mid-array shifts every later
     * position, and the matching constants must move with it.
     */
    static public final class StyleableIds {
        static public final int FlatButton_android_color = 0;
        static public final int FlatButton_android_alpha = 1;
        static public final int FlatButton_android_lStar = 2;
        static public final int FlatButton_alphaFactor = 3;
        static public final int FlatButton_lStar = 4;
        /**
         * Position 3 holds 2130968626, the same value as AttrIds.alphaFactor, matching
         * FlatButton_alphaFactor = 3. Unlike the int constants, this array is not a compile-time
         * constant, so users read it at run time instead of getting a copy.
         */
        static public final int[] FlatButton = {16843173, 16843551, 16844359, 2130968626, 2130969315};

        static public final int LinearLayoutIcons_pauseIcon = 0;
        static public final int LinearLayoutIcons_textIcon = 1;
        static public final int LinearLayoutIcons_textSize = 2;
        static public final int LinearLayoutIcons_textPadding = 3;
        static public final int LinearLayoutIcons_textUnit = 4;
        static public final int LinearLayoutIcons_textView = 5;
        static public final int LinearLayoutIcons_alphaFactor = 6;
        /**
         * Has seven entries, so valid positions run from 0 to 6, the range the LinearLayoutIcons_*
         * constants above cover; entry 6, 2130969202, has no AttrIds counterpart.
         */
        static public final int[] LinearLayoutIcons = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};

        static public final int FloatingActionButton_fab_colorNormal = 0;
        static public final int FloatingActionButton_fab_size = 1;
        static public final int FloatingActionButton_fab_colorPressed = 2;
        static public final int FloatingActionButton_fab_colorRipple = 3;
        static public final int FloatingActionButton_fab_showShadow = 4;
        static public final int FloatingActionButton_fab_colorDisabled = 5;
        static public final int FloatingActionButton_fab_showAnimation = 6;
        static public final int FloatingActionButton_fab_label = 7;
        static public final int FloatingActionButton_fab_progress = 8;
        static public final int FloatingActionButton_fab_progress_color = 9;
        /**
         * Ten entries at positions 0 to 9; the last five are the AttrIds values pauseIcon,
         * fab_colorDisabled, fab_colorNormal, fab_colorPressed and fab_icon, in that order.
         */
        static public final int[] FloatingActionButton = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};

        static public final int ColorStateListItem_android_color = 0;
        static public final int ColorStateListItem_android_alpha = 1;
        static public final int ColorStateListItem_android_lStar = 2;
        static public final int ColorStateListItem_android_state_pressed = 3;
        static public final int ColorStateListItem_android_state_hovered = 4;
        static public final int ColorStateListItem_android_state_focused = 5;
        static public final int ColorStateListItem_state_pauseIcon = 6;
        static public final int ColorStateListItem_disabled_state_pauseIcon = 7;
        static public final int ColorStateListItem_focused_state_pauseIcon = 8;
        static public final int ColorStateListItem_hovered_state_pauseIcon = 9;
        static public final int ColorStateListItem_pressed_state_pauseIcon = 10;
        static public final int ColorStateListItem_state_fab_icon = 11;
        /**
         * Twelve entries, one for each ColorStateListItem_* position from 0 to 11; none of them
         * equals an AttrIds value.
         */
        static public final int[] ColorStateListItem = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        static public final int LinearLayoutIcons_Item_android_text = 0;
        static public final int LinearLayoutIcons_Item_android_textAppearance = 1;
        /**
         * Two entries; position 0 holds 16843173, the same value FlatButton keeps at its position
         * 0.
         */
        static public final int[] LinearLayoutIcons_Item = {16843173, 16844052};
    }
}
