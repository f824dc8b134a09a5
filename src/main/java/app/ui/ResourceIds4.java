/*
 * Groups integer resource identifiers into nested holders by kind: layout, view, string,
 * dimension, colour, style, misc, attribute and drawable. Styleables pairs int arrays with small
 * INDEX constants that fit as zero-based positions in them. Every int field here is a constant
 * variable, so the Java language inlines its value into the classes that read it, and those
 * classes see a new value only once rebuilt. The arrays are ordinary static fields read at run
 * time.
 */
package app.ui;

// 资源 ID 常量
public final class ResourceIds4 {

    public static final class LayoutIds {
        public static final int LAYOUT_1 = 2131427396;
    }

    /**
     * Name order does not follow value order: VIEW_13 (2131362445) is larger than VIEW_14
     * (2131362386). Ids therefore cannot be sorted or computed from the suffix, and the 28 values
     * are all distinct.
     */
    public static final class ViewIds {
        public static final int VIEW_1 = 2131362280;
        public static final int VIEW_2 = 2131361873;
        public static final int VIEW_3 = 2131361875;
        public static final int VIEW_4 = 2131361877;
        public static final int VIEW_5 = 2131361884;
        public static final int VIEW_6 = 2131361916;
        public static final int VIEW_7 = 2131361885;
        public static final int VIEW_8 = 2131361965;
        public static final int VIEW_9 = 2131362048;
        public static final int VIEW_10 = 2131362334;
        public static final int VIEW_11 = 2131362343;
        public static final int VIEW_12 = 2131362371;
        public static final int VIEW_13 = 2131362445;
        public static final int VIEW_14 = 2131362386;
        public static final int VIEW_15 = 2131362446;
        public static final int VIEW_16 = 2131362620;
        public static final int VIEW_17 = 2131362627;
        public static final int VIEW_18 = 2131362626;
        public static final int VIEW_19 = 2131362628;
        public static final int VIEW_20 = 2131362968;
        public static final int VIEW_21 = 2131362790;
        public static final int VIEW_22 = 2131362789;
        public static final int VIEW_23 = 2131362966;
        public static final int VIEW_24 = 2131362967;
        public static final int VIEW_25 = 2131362971;
        public static final int VIEW_26 = 2131362970;
        public static final int VIEW_27 = 2131362995;
        public static final int VIEW_28 = 2131362999;
    }

    public static final class StringIds {
        public static final int STRING_1 = 2131953025;
    }

    /**
     * By value, DIMEN_1 (2131166098) sits between DIMEN_9 and DIMEN_10, and DIMEN_6 and DIMEN_7
     * are swapped. Only the exact constant names an entry, and the 22 values are distinct.
     */
    public static final class DimenIds {
        public static final int DIMEN_1 = 2131166098;
        public static final int DIMEN_2 = 2131165284;
        public static final int DIMEN_3 = 2131165285;
        public static final int DIMEN_4 = 2131165286;
        public static final int DIMEN_5 = 2131165287;
        public static final int DIMEN_6 = 2131165289;
        public static final int DIMEN_7 = 2131165288;
        public static final int DIMEN_8 = 2131165290;
        public static final int DIMEN_9 = 2131166097;
        public static final int DIMEN_10 = 2131166099;
        public static final int DIMEN_11 = 2131166100;
        public static final int DIMEN_12 = 2131166101;
        public static final int DIMEN_13 = 2131166103;
        public static final int DIMEN_14 = 2131166102;
        public static final int DIMEN_15 = 2131166104;
        public static final int DIMEN_16 = 2131166105;
        public static final int DIMEN_17 = 2131166107;
        public static final int DIMEN_18 = 2131166106;
        public static final int DIMEN_19 = 2131166108;
        public static final int DIMEN_20 = 2131166110;
        public static final int DIMEN_21 = 2131166109;
        public static final int DIMEN_22 = 2131166111;
    }

    public static final class ColorIds {
        public static final int COLOR_1 = 2131100527;
        public static final int COLOR_2 = 2131100528;
        public static final int COLOR_3 = 2131100603;
        public static final int COLOR_4 = 2131100606;
    }

    public static final class StyleIds {
        public static final int STYLE_1 = 2132017662;
        public static final int STYLE_2 = 2132017663;
        public static final int STYLE_3 = 2132017665;
        public static final int STYLE_4 = 2132017668;
        public static final int STYLE_5 = 2132018034;
        public static final int STYLE_6 = 2132017670;
        public static final int STYLE_7 = 2132018035;
    }

    public static final class MiscIds {
        public static final int MISC_1 = 2131558752;
        public static final int MISC_2 = 2131558753;
        public static final int MISC_3 = 2131558760;
        public static final int MISC_4 = 2131558761;
        public static final int MISC_5 = 2131558766;
        public static final int MISC_6 = 2131558765;
    }

    /**
     * Several of these values are written out again inside Styleables. ATTR_2 is position 3 of
     * STYLEABLE_1. ATTR_4, ATTR_5, ATTR_7, ATTR_6, ATTR_8 and ATTR_9 are positions 0 to 5 of
     * STYLEABLE_2. ATTR_3, ATTR_1, ATTR_10, ATTR_11 and ATTR_12 are positions 5 to 9 of
     * STYLEABLE_3. Editing one copy leaves the other unchanged.
     */
    public static final class AttrIds {
        public static final int ATTR_1 = 2130969203;
        public static final int ATTR_2 = 2130968626;
        public static final int ATTR_3 = 2130969194;
        public static final int ATTR_4 = 2130969196;
        public static final int ATTR_5 = 2130969197;
        public static final int ATTR_6 = 2130969199;
        public static final int ATTR_7 = 2130969198;
        public static final int ATTR_8 = 2130969200;
        public static final int ATTR_9 = 2130969201;
        public static final int ATTR_10 = 2130969204;
        public static final int ATTR_11 = 2130969205;
        public static final int ATTR_12 = 2130970156;
    }

    public static final class DrawableIds {
        public static final int DRAWABLE_1 = 2131231733;
        public static final int DRAWABLE_2 = 2131231725;
        public static final int DRAWABLE_3 = 2131231726;
        public static final int DRAWABLE_4 = 2131231727;
        public static final int DRAWABLE_5 = 2131231728;
        public static final int DRAWABLE_6 = 2131231730;
        public static final int DRAWABLE_7 = 2131231729;
        public static final int DRAWABLE_8 = 2131231731;
        public static final int DRAWABLE_9 = 2131231732;
        public static final int DRAWABLE_10 = 2131231734;
        public static final int DRAWABLE_11 = 2131231735;
        public static final int DRAWABLE_12 = 2131231736;
    }

    /**
     * Each array is sorted ascending. Inserting, removing or reordering an element shifts every
     * later position, so any INDEX constant used with that array would point at a different entry.
     */
    public static final class Styleables {
        /**
         * Five entries, positions 0 to 4; its first value 16843173 is also the first entry of
         * STYLEABLE_5.
         */
        public static final int[] STYLEABLE_1 = {
            16843173, 16843551, 16844359,
            2130968626, 2130969315
        };
        /**
         * Seven entries, positions 0 to 6; position 4 holds 2130969200, the same value as ATTR_8.
         */
        public static final int[] STYLEABLE_2 = {
            2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201,
            2130969202
        };
        /**
         * Ten entries, positions 0 to 9, so a position of 10 or more runs past its end.
         */
        public static final int[] STYLEABLE_3 = {
            16844082, 16844083, 16844095,
            16844143, 16844144, 2130969194,
            2130969203, 2130969204, 2130969205,
            2130970156
        };
        /**
         * Several constants share a value, such as INDEX_2, INDEX_7 and INDEX_13 all being 0, so
         * equal numbers need not mean the same entry. A position must stay below the length of its
         * array: INDEX_11 (6) fits STYLEABLE_2, 3 and 4 but would run past STYLEABLE_1 and
         * STYLEABLE_5.
         */
        public static final int INDEX_1 = 1;
        public static final int INDEX_2 = 0;
        public static final int INDEX_3 = 1;
        public static final int INDEX_4 = 2;
        public static final int INDEX_5 = 4;
        public static final int INDEX_6 = 3;
        public static final int INDEX_7 = 0;
        public static final int INDEX_8 = 2;
        public static final int INDEX_9 = 3;
        public static final int INDEX_10 = 4;
        public static final int INDEX_11 = 6;
        public static final int INDEX_12 = 5;
        public static final int INDEX_13 = 0;
        public static final int INDEX_14 = 2;
        public static final int INDEX_15 = 1;
        public static final int INDEX_16 = 3;
        /**
         * Twelve entries, positions 0 to 11, the only array long enough for INDEX_33 (10) and
         * INDEX_34 (11).
         */
        public static final int[] STYLEABLE_4 = {
            16843165, 16843166, 16843169,
            16843170, 16843171, 16843172,
            16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };
        public static final int INDEX_17 = 8;
        public static final int INDEX_18 = 5;
        public static final int INDEX_19 = 4;
        public static final int INDEX_20 = 6;
        public static final int INDEX_21 = 7;
        public static final int INDEX_22 = 9;
        public static final int INDEX_23 = 0;
        public static final int INDEX_24 = 2;
        public static final int INDEX_25 = 1;
        public static final int INDEX_26 = 3;
        public static final int INDEX_27 = 4;
        public static final int INDEX_28 = 8;
        public static final int INDEX_29 = 5;
        public static final int INDEX_30 = 6;
        public static final int INDEX_31 = 7;
        public static final int INDEX_32 = 9;
        public static final int INDEX_33 = 10;
        public static final int INDEX_34 = 11;
        /**
         * Two entries, so only positions 0 and 1, the values of INDEX_35 and INDEX_36, fall inside
         * it.
         */
        public static final int[] STYLEABLE_5 = {
            16843173, 16844052
        };
        public static final int INDEX_35 = 0;
        public static final int INDEX_36 = 1;
    }
}
