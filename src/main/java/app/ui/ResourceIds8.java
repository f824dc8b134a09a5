/*
 * Holds fixed int values in nested final classes, grouped by kind: attributes, colors, dimensions,
 * drawables, layouts, views, animations, styles, strings and styleable arrays. No code runs here;
 * other classes only read the fields. Each int field is a compile-time constant, so Java copies
 * its value into every class that reads it, and a changed value reaches those classes only when
 * they are recompiled. The int arrays are not constants and are read at run time.
 */
package app.ui;

/**
 * The outer class has no fields of its own; all values live in the nested classes.
 */
public final class ResourceIds8 {
    /**
     * Field numbers do not follow value order. attrId1 is 2130969201, which is larger than attrId4
     * through attrId9, so compare by value rather than by name.
     */
    public final static class AttrIds {
        public static final int attrId1 = 2130969201;
        public static final int attrId2 = 2130968626;
        public static final int attrId3 = 2130968985;
        public static final int attrId4 = 2130969194;
        public static final int attrId5 = 2130969196;
        /**
         * attrId6 and attrId7 hold 2130969198 and 2130969197, the reverse of their name order.
         */
        public static final int attrId6 = 2130969198;
        public static final int attrId7 = 2130969197;
        public static final int attrId8 = 2130969199;
        public static final int attrId9 = 2130969200;
        public static final int attrId10 = 2130969203;
        public static final int attrId11 = 2130969204;
        public static final int attrId12 = 2130969205;
        /**
         * attrId13, 15, 16, 17, 18 and 19 reappear in styleableAttrs3, and attrId14 and attrId21
         * reappear in styleableAttrs2.
         */
        public static final int attrId13 = 2130969339;
        public static final int attrId14 = 2130969314;
        public static final int attrId15 = 2130969340;
        public static final int attrId16 = 2130969341;
        public static final int attrId17 = 2130969407;
        public static final int attrId18 = 2130969393;
        public static final int attrId19 = 2130969408;
        /**
         * attrId20 (2130970156) is also the last entry of styleableAttrs5.
         */
        public static final int attrId20 = 2130970156;
        public static final int attrId21 = 2130969949;
    }

    /**
     * Color values also break name order: colorId6 (2131100603) is smaller than colorId5 and
     * colorId7.
     */
    public final static class ColorIds {
        public static final int colorId1 = 2131100527;
        public static final int colorId2 = 2131100528;
        public static final int colorId3 = 2131100529;
        public static final int colorId4 = 2131100540;
        public static final int colorId5 = 2131100605;
        public static final int colorId6 = 2131100603;
        public static final int colorId7 = 2131100606;
    }

    /**
     * dimenId1 is 2131166098, so by value it sits just above dimenId9 (2131166097) and after
     * dimenId2 through dimenId8.
     */
    public final static class DimenIds {
        public static final int dimenId1 = 2131166098;
        public static final int dimenId2 = 2131165284;
        public static final int dimenId3 = 2131165285;
        public static final int dimenId4 = 2131165286;
        public static final int dimenId5 = 2131165287;
        /**
         * dimenId6 and dimenId7 are swapped relative to their values, 2131165289 then 2131165288.
         */
        public static final int dimenId6 = 2131165289;
        public static final int dimenId7 = 2131165288;
        public static final int dimenId8 = 2131165290;
        public static final int dimenId9 = 2131166097;
        public static final int dimenId10 = 2131166099;
        public static final int dimenId11 = 2131166100;
        public static final int dimenId12 = 2131166101;
        public static final int dimenId13 = 2131166103;
        public static final int dimenId14 = 2131166102;
        public static final int dimenId15 = 2131166104;
        public static final int dimenId16 = 2131166105;
        public static final int dimenId17 = 2131166107;
        public static final int dimenId18 = 2131166106;
        public static final int dimenId19 = 2131166108;
        /**
         * dimenId20 and dimenId24 through dimenId26 take the values 2131166166 to 2131166169,
         * apart from dimenId21 through dimenId23, which take 2131166109 to 2131166111.
         */
        public static final int dimenId20 = 2131166167;
        public static final int dimenId21 = 2131166110;
        public static final int dimenId22 = 2131166109;
        public static final int dimenId23 = 2131166111;
        public static final int dimenId24 = 2131166166;
        public static final int dimenId25 = 2131166169;
        public static final int dimenId26 = 2131166168;
    }

    /**
     * By value, drawableId1 (2131231733) falls between drawableId9 and drawableId10.
     */
    public final static class DrawableIds {
        public static final int drawableId1 = 2131231733;
        public static final int drawableId2 = 2131231725;
        public static final int drawableId3 = 2131231726;
        public static final int drawableId4 = 2131231727;
        public static final int drawableId5 = 2131231728;
        /**
         * drawableId6 and drawableId7 are swapped relative to their values.
         */
        public static final int drawableId6 = 2131231730;
        public static final int drawableId7 = 2131231729;
        public static final int drawableId8 = 2131231731;
        public static final int drawableId9 = 2131231732;
        public static final int drawableId10 = 2131231734;
        public static final int drawableId11 = 2131231735;
        public static final int drawableId12 = 2131231736;
    }

    /**
     * Only two layout values are defined.
     */
    public final static class LayoutIds {
        public static final int layoutId1 = 2131427332;
        public static final int layoutId2 = 2131427396;
    }

    /**
     * Name order and value order differ in several places. For example, viewId1 is 2131361966,
     * which is larger than viewId2 through viewId9.
     */
    public final static class ViewIds {
        public static final int viewId1 = 2131361966;
        public static final int viewId2 = 2131361859;
        public static final int viewId3 = 2131361873;
        public static final int viewId4 = 2131361875;
        public static final int viewId5 = 2131361877;
        public static final int viewId6 = 2131361885;
        public static final int viewId7 = 2131361884;
        public static final int viewId8 = 2131361916;
        public static final int viewId9 = 2131361965;
        public static final int viewId10 = 2131362012;
        public static final int viewId11 = 2131362048;
        public static final int viewId12 = 2131362215;
        public static final int viewId13 = 2131362280;
        public static final int viewId14 = 2131362217;
        public static final int viewId15 = 2131362334;
        public static final int viewId16 = 2131362343;
        public static final int viewId17 = 2131362386;
        public static final int viewId18 = 2131362371;
        public static final int viewId19 = 2131362438;
        /**
         * viewId20 (2131362620) is larger than viewId21 through viewId23, so look values up by
         * name, never by position.
         */
        public static final int viewId20 = 2131362620;
        public static final int viewId21 = 2131362446;
        public static final int viewId22 = 2131362445;
        public static final int viewId23 = 2131362532;
        public static final int viewId24 = 2131362619;
        public static final int viewId25 = 2131362627;
        public static final int viewId26 = 2131362626;
        public static final int viewId27 = 2131362628;
        public static final int viewId28 = 2131362789;
        public static final int viewId29 = 2131362785;
        public static final int viewId30 = 2131362790;
        public static final int viewId31 = 2131362912;
        public static final int viewId32 = 2131362968;
        public static final int viewId33 = 2131362925;
        public static final int viewId34 = 2131362966;
        public static final int viewId35 = 2131362967;
        public static final int viewId36 = 2131362970;
        public static final int viewId37 = 2131362971;
        public static final int viewId38 = 2131362999;
        public static final int viewId39 = 2131362995;
        public static final int viewId40 = 2131363019;
    }

    /**
     * animId1 (2131558760) falls between animId9 and animId10 by value. The pairs animId6/animId7
     * and animId13/animId14 are each swapped relative to their values.
     */
    public final static class AnimIds {
        public static final int animId1 = 2131558760;
        public static final int animId2 = 2131558752;
        public static final int animId3 = 2131558753;
        public static final int animId4 = 2131558754;
        public static final int animId5 = 2131558755;
        public static final int animId6 = 2131558757;
        public static final int animId7 = 2131558756;
        public static final int animId8 = 2131558758;
        public static final int animId9 = 2131558759;
        public static final int animId10 = 2131558761;
        public static final int animId11 = 2131558762;
        public static final int animId12 = 2131558763;
        public static final int animId13 = 2131558765;
        public static final int animId14 = 2131558764;
        public static final int animId15 = 2131558766;
    }

    public final static class StyleIds {
        public static final int styleId1 = 2131953025;
    }

    /**
     * stringId1 (2132017670) falls between stringId9 and stringId10 by value, and
     * stringId6/stringId7 are swapped relative to their values.
     */
    public final static class StringIds {
        public static final int stringId1 = 2132017670;
        public static final int stringId2 = 2132017662;
        public static final int stringId3 = 2132017663;
        public static final int stringId4 = 2132017664;
        public static final int stringId5 = 2132017665;
        public static final int stringId6 = 2132017667;
        public static final int stringId7 = 2132017666;
        public static final int stringId8 = 2132017668;
        public static final int stringId9 = 2132017669;
        public static final int stringId10 = 2132017671;
        /**
         * stringId11 through stringId13 lie well above the rest, starting at 2132018034.
         */
        public static final int stringId11 = 2132018034;
        public static final int stringId12 = 2132018035;
        public static final int stringId13 = 2132018345;
    }

    /**
     * Each array is followed by int constants that are zero-based positions in that array. Index
     * names keep counting across arrays, so styleableIndex6 is slot 0 of styleableAttrs2, not slot
     * 5 of anything. Every array is in ascending order. Inserting or reordering an entry shifts
     * the later positions, and the matching index constants must then be changed too.
     */
    public final static class StyleableIds {
        /**
         * Five entries, addressed by styleableIndex1 through styleableIndex5. The fourth entry
         * equals attrId2, while the fifth, 2130969315, has no AttrIds field.
         */
        public static final int[] styleableAttrs1 = {
                16843173, 16843551, 16844359, 2130968626, 2130969315
        };

        public static final int styleableIndex1 = 0;
        public static final int styleableIndex2 = 1;
        public static final int styleableIndex3 = 2;
        public static final int styleableIndex4 = 3;
        public static final int styleableIndex5 = 4;

        /**
         * styleableIndex6 selects 2130969314 (attrId14), and styleableIndex7 selects 2130969949
         * (attrId21).
         */
        public static final int[] styleableAttrs2 = {
                2130969314, 2130969949
        };

        public static final int styleableIndex6 = 0;
        public static final int styleableIndex7 = 1;

        /**
         * Seven entries, addressed by styleableIndex8 through styleableIndex14. For example,
         * styleableIndex12 is 4, which selects 2130969393, the value of attrId18.
         */
        public static final int[] styleableAttrs3 = {
                16842931, 2130969339, 2130969340, 2130969341, 2130969393, 2130969407, 2130969408
        };

        public static final int styleableIndex8 = 0;
        public static final int styleableIndex9 = 1;
        public static final int styleableIndex10 = 2;
        public static final int styleableIndex11 = 3;
        public static final int styleableIndex12 = 4;
        public static final int styleableIndex13 = 5;
        public static final int styleableIndex14 = 6;

        /**
         * Seven consecutive values from 2130969196 to 2130969202, addressed by styleableIndex15
         * through styleableIndex21. Every value except the last, 2130969202, matches an AttrIds
         * field.
         */
        public static final int[] styleableAttrs4 = {
                2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202
        };

        public static final int styleableIndex15 = 0;
        public static final int styleableIndex16 = 1;
        public static final int styleableIndex17 = 2;
        public static final int styleableIndex18 = 3;
        public static final int styleableIndex19 = 4;
        public static final int styleableIndex20 = 5;
        public static final int styleableIndex21 = 6;

        /**
         * Ten entries, addressed by styleableIndex22 through styleableIndex31. For example,
         * styleableIndex27 is 5, which selects 2130969194, the value of attrId4. Slots 6 to 9 hold
         * attrId10, attrId11, attrId12 and attrId20.
         */
        public static final int[] styleableAttrs5 = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203,
                2130969204, 2130969205, 2130970156
        };

        public static final int styleableIndex22 = 0;
        public static final int styleableIndex23 = 1;
        public static final int styleableIndex24 = 2;
        public static final int styleableIndex25 = 3;
        public static final int styleableIndex26 = 4;
        public static final int styleableIndex27 = 5;
        public static final int styleableIndex28 = 6;
        public static final int styleableIndex29 = 7;
        public static final int styleableIndex30 = 8;
        public static final int styleableIndex31 = 9;

        /**
         * Twelve entries, addressed by styleableIndex32 through styleableIndex43. None of them
         * matches an AttrIds field.
         */
        public static final int[] styleableAttrs6 = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051
        };

        public static final int styleableIndex32 = 0;
        public static final int styleableIndex33 = 1;
        public static final int styleableIndex34 = 2;
        public static final int styleableIndex35 = 3;
        public static final int styleableIndex36 = 4;
        public static final int styleableIndex37 = 5;
        public static final int styleableIndex38 = 6;
        public static final int styleableIndex39 = 7;
        public static final int styleableIndex40 = 8;
        public static final int styleableIndex41 = 9;
        public static final int styleableIndex42 = 10;
        public static final int styleableIndex43 = 11;

        /**
         * Two entries, addressed by styleableIndex44 and styleableIndex45. The first, 16843173, is
         * also the first entry of styleableAttrs1.
         */
        public static final int[] styleableAttrs7 = {
                16843173, 16844052
        };

        public static final int styleableIndex44 = 0;
        public static final int styleableIndex45 = 1;
    }
}
