/*
 * Groups fixed integer identifiers by kind (attributes, colors, dimensions, drawables, view ids, a
 * layout, menus, styles and a string) in nested holder classes, and adds styleable arrays plus
 * index constants that point into them. Nothing here runs: there are no methods, and the only
 * shared state is the constants themselves. The Styleable arrays repeat several Attr values, so
 * changing an Attr value means changing the matching array entry too. Each int field has a literal
 * initializer, so it is a Java constant variable that callers inline when compiled, and code built
 * against an old value keeps it until it is recompiled.
 */
package app.ui;

/**
 * Declared final with only static nested classes, so it is used purely as a namespace, as in
 * ResourceIds21.Id.idSlot05.
 */
public final class ResourceIds21 {
    /**
     * Every value here except attrSlot13 also appears in one of the Styleable arrays below.
     */
    public static final class Attr {
        /**
         * Slot numbers do not follow numeric order: attrSlot01 is larger than attrSlot03 through
         * attrSlot09, so code must not assume ascending values by slot.
         */
        public static final int attrSlot01 = 2130969202;
        public static final int attrSlot02 = 2130968626;
        public static final int attrSlot03 = 2130969194;
        public static final int attrSlot04 = 2130969196;
        public static final int attrSlot05 = 2130969197;
        /**
         * attrSlot06 and attrSlot07 are out of step by one (2130969199 versus 2130969198), and
         * styleableArraySlot03 lists 07's value before 06's.
         */
        public static final int attrSlot06 = 2130969199;
        public static final int attrSlot07 = 2130969198;
        public static final int attrSlot08 = 2130969200;
        public static final int attrSlot09 = 2130969201;
        public static final int attrSlot10 = 2130969203;
        public static final int attrSlot11 = 2130969204;
        public static final int attrSlot12 = 2130969205;
        /**
         * attrSlot13 is the one Attr value found in none of the Styleable arrays.
         */
        public static final int attrSlot13 = 2130969657;
        public static final int attrSlot14 = 2130969315;
        public static final int attrSlot15 = 2130969741;
        public static final int attrSlot16 = 2130969822;
        public static final int attrSlot17 = 2130970156;
    }

    /**
     * Four color identifiers in two adjacent pairs, 2131099693/94 and 2131100527/28.
     */
    public static final class Color2 {
        public static final int colorSlot01 = 2131099693;
        public static final int colorSlot02 = 2131099694;
        public static final int colorSlot03 = 2131100527;
        public static final int colorSlot04 = 2131100528;
    }

    /**
     * dimenSlot00 sits between dimenSlot08 and dimenSlot09 in value, and dimenSlot01 to
     * dimenSlot07 form a separate run from 2131165284 to 2131165290.
     */
    public static final class Dimen {
        public static final int dimenSlot00 = 2131166098;
        public static final int dimenSlot01 = 2131165284;
        public static final int dimenSlot02 = 2131165285;
        public static final int dimenSlot03 = 2131165286;
        public static final int dimenSlot04 = 2131165287;
        /**
         * dimenSlot05 and dimenSlot06 are swapped in value (289 then 288), the same one-step swap
         * seen in Attr, Drawable2 and Id; dimenSlot14/15 and dimenSlot19/20 are swapped the same
         * way.
         */
        public static final int dimenSlot05 = 2131165289;
        public static final int dimenSlot06 = 2131165288;
        public static final int dimenSlot07 = 2131165290;
        public static final int dimenSlot08 = 2131166097;
        public static final int dimenSlot09 = 2131166099;
        public static final int dimenSlot10 = 2131166100;
        public static final int dimenSlot11 = 2131166101;
        public static final int dimenSlot12 = 2131166102;
        public static final int dimenSlot13 = 2131166103;
        public static final int dimenSlot14 = 2131166105;
        public static final int dimenSlot15 = 2131166104;
        public static final int dimenSlot16 = 2131166106;
        public static final int dimenSlot17 = 2131166107;
        public static final int dimenSlot18 = 2131166108;
        public static final int dimenSlot19 = 2131166110;
        public static final int dimenSlot20 = 2131166109;
        public static final int dimenSlot21 = 2131166111;
    }

    /**
     * drawableSlot01 is 2131231733, above the run drawableSlot02 to drawableSlot09 (2131231725 to
     * 2131231732), and the rest continue from 2131231734.
     */
    public static final class Drawable2 {
        public static final int drawableSlot01 = 2131231733;
        public static final int drawableSlot02 = 2131231725;
        public static final int drawableSlot03 = 2131231726;
        public static final int drawableSlot04 = 2131231727;
        public static final int drawableSlot05 = 2131231728;
        public static final int drawableSlot06 = 2131231730;
        public static final int drawableSlot07 = 2131231729;
        public static final int drawableSlot08 = 2131231731;
        public static final int drawableSlot09 = 2131231732;
        public static final int drawableSlot10 = 2131231734;
        public static final int drawableSlot11 = 2131231735;
        public static final int drawableSlot12 = 2131231736;
    }

    /**
     * idSlot01 to idSlot38 cluster between 2131361824 and 2131361885, while later slots jump into
     * a higher band from 2131361916 to 2131362999.
     */
    public static final class Id {
        public static final int idSlot01 = 2131361832;
        public static final int idSlot02 = 2131361824;
        public static final int idSlot03 = 2131361825;
        public static final int idSlot04 = 2131361826;
        public static final int idSlot05 = 2131361827;
        public static final int idSlot06 = 2131361829;
        public static final int idSlot07 = 2131361828;
        public static final int idSlot08 = 2131361830;
        public static final int idSlot09 = 2131361831;
        public static final int idSlot10 = 2131361833;
        public static final int idSlot11 = 2131361834;
        public static final int idSlot12 = 2131361835;
        public static final int idSlot13 = 2131361837;
        public static final int idSlot14 = 2131361836;
        public static final int idSlot15 = 2131361838;
        public static final int idSlot16 = 2131361839;
        public static final int idSlot17 = 2131361841;
        public static final int idSlot18 = 2131361840;
        public static final int idSlot19 = 2131361842;
        public static final int idSlot20 = 2131361847;
        public static final int idSlot21 = 2131361844;
        public static final int idSlot22 = 2131361843;
        public static final int idSlot23 = 2131361845;
        public static final int idSlot24 = 2131361846;
        public static final int idSlot25 = 2131361849;
        public static final int idSlot26 = 2131361848;
        public static final int idSlot27 = 2131361850;
        public static final int idSlot28 = 2131361852;
        public static final int idSlot29 = 2131361851;
        public static final int idSlot30 = 2131361853;
        public static final int idSlot31 = 2131361854;
        public static final int idSlot32 = 2131361875;
        public static final int idSlot33 = 2131361855;
        public static final int idSlot34 = 2131361856;
        public static final int idSlot35 = 2131361873;
        public static final int idSlot36 = 2131361877;
        public static final int idSlot37 = 2131361884;
        public static final int idSlot38 = 2131361885;
        /**
         * idSlot39 starts the higher band with 2131362048; from here slot order and value order
         * often differ, such as idSlot54 (2131362445) sitting just below idSlot42 (2131362446).
         */
        public static final int idSlot39 = 2131362048;
        public static final int idSlot40 = 2131362371;
        public static final int idSlot41 = 2131362334;
        public static final int idSlot42 = 2131362446;
        public static final int idSlot43 = 2131362627;
        public static final int idSlot44 = 2131362628;
        public static final int idSlot45 = 2131362789;
        public static final int idSlot46 = 2131362790;
        public static final int idSlot47 = 2131362957;
        public static final int idSlot48 = 2131362958;
        public static final int idSlot49 = 2131362959;
        public static final int idSlot50 = 2131362961;
        public static final int idSlot51 = 2131362960;
        public static final int idSlot52 = 2131362962;
        public static final int idSlot53 = 2131362963;
        public static final int idSlot54 = 2131362445;
        public static final int idSlot55 = 2131362967;
        public static final int idSlot56 = 2131362968;
        public static final int idSlot57 = 2131362969;
        public static final int idSlot58 = 2131362999;
        public static final int idSlot59 = 2131362995;
        public static final int idSlot60 = 2131362970;
        public static final int idSlot61 = 2131362964;
        public static final int idSlot62 = 2131362971;
        public static final int idSlot63 = 2131362965;
        public static final int idSlot64 = 2131362172;
        public static final int idSlot65 = 2131361916;
        public static final int idSlot66 = 2131361965;
        public static final int idSlot67 = 2131362280;
        public static final int idSlot68 = 2131362343;
        public static final int idSlot69 = 2131362386;
        public static final int idSlot70 = 2131362620;
        public static final int idSlot71 = 2131362626;
        public static final int idSlot72 = 2131362966;
    }

    /**
     * The single layout identifier in this file.
     */
    public static final class Layout {
        public static final int layoutSlot01 = 2131427396;
    }

    /**
     * menuSlot06 (2131558761) is smaller than menuSlot05 (2131558765), so these too are not
     * ascending by slot.
     */
    public static final class Menu2 {
        public static final int menuSlot01 = 2131558576;
        public static final int menuSlot02 = 2131558752;
        public static final int menuSlot03 = 2131558753;
        public static final int menuSlot04 = 2131558760;
        public static final int menuSlot05 = 2131558765;
        public static final int menuSlot06 = 2131558761;
        public static final int menuSlot07 = 2131558766;
    }

    /**
     * styleSlot05 and styleSlot07 (2132018034 and 2132018035) lie far above the other five, which
     * run from 2132017662 to 2132017670.
     */
    public static final class Style {
        public static final int styleSlot01 = 2132017662;
        public static final int styleSlot02 = 2132017663;
        public static final int styleSlot03 = 2132017665;
        public static final int styleSlot04 = 2132017668;
        public static final int styleSlot05 = 2132018034;
        public static final int styleSlot06 = 2132017670;
        public static final int styleSlot07 = 2132018035;
    }

    /**
     * Each array is sorted ascending, and each index constant below is a position in one of them.
     * Inserting or removing an entry shifts later positions, so the matching index constants would
     * have to be recomputed.
     */
    public static final class Styleable {
        /**
         * Holds attrSlot15 and attrSlot16, in that order, at positions 0 and 1.
         */
        public static final int[] styleableArraySlot01 = new int[]{2130969741, 2130969822};
        /**
         * The three smaller entries match no constant in Attr. Positions 3 and 4 hold attrSlot02
         * and attrSlot14.
         */
        public static final int[] styleableArraySlot02 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969315};
        /**
         * Holds attrSlot04, 05, 07, 06, 08, 09 and 01 at positions 0 to 6, which is ascending by
         * value, not by slot number.
         */
        public static final int[] styleableArraySlot03 = new int[]{2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
        /**
         * Positions 0 to 4 hold values from outside Attr. Positions 5 to 9 hold attrSlot03, 10,
         * 11, 12 and 17.
         */
        public static final int[] styleableArraySlot04 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};
        /**
         * Twelve entries, none of them from Attr. This is the longest array, the only one that
         * index values 10 and 11 below can address.
         */
        public static final int[] styleableArraySlot05 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value, 16843173, is also the first entry of styleableArraySlot02.
         */
        public static final int[] styleableArraySlot06 = new int[]{16843173, 16844052};
        /**
         * There are 38 index constants, equal to the arrays' combined length of 2 + 5 + 7 + 10 +
         * 12 + 2. Every value lies from 0 to 11, within the longest array's bounds.
         */
        public static final int styleableSlot01 = 4;
        public static final int styleableSlot02 = 0;
        public static final int styleableSlot03 = 1;
        public static final int styleableSlot04 = 1;
        public static final int styleableSlot05 = 0;
        public static final int styleableSlot06 = 2;
        public static final int styleableSlot07 = 3;
        public static final int styleableSlot08 = 0;
        public static final int styleableSlot09 = 1;
        public static final int styleableSlot10 = 3;
        public static final int styleableSlot11 = 2;
        public static final int styleableSlot12 = 4;
        public static final int styleableSlot13 = 5;
        public static final int styleableSlot14 = 6;
        public static final int styleableSlot15 = 0;
        public static final int styleableSlot16 = 5;
        public static final int styleableSlot17 = 2;
        public static final int styleableSlot18 = 1;
        public static final int styleableSlot19 = 3;
        public static final int styleableSlot20 = 4;
        public static final int styleableSlot21 = 7;
        public static final int styleableSlot22 = 6;
        public static final int styleableSlot23 = 8;
        public static final int styleableSlot24 = 9;
        public static final int styleableSlot25 = 0;
        public static final int styleableSlot26 = 1;
        public static final int styleableSlot27 = 5;
        public static final int styleableSlot28 = 2;
        public static final int styleableSlot29 = 3;
        public static final int styleableSlot30 = 4;
        public static final int styleableSlot31 = 6;
        public static final int styleableSlot32 = 7;
        public static final int styleableSlot33 = 9;
        public static final int styleableSlot34 = 8;
        /**
         * Index 10 fits only styleableArraySlot05, since every other array has at most ten
         * entries.
         */
        public static final int styleableSlot35 = 10;
        public static final int styleableSlot36 = 11;
        public static final int styleableSlot37 = 1;
        public static final int styleableSlot38 = 0;
    }

    /**
     * The single string identifier in this file.
     */
    public static final class StringRes {
        public static final int stringSlot01 = 2131953025;
    }
}
