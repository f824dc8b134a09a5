/*
 * Groups Android resource ids into nested holder classes, one per resource kind: attributes,
 * colours, dimensions, drawables, view ids, a layout, menus, a string, styles and styleables. The
 * int fields are compile-time constants, which Java copies into each class that uses them.
 * Changing one of them takes effect in those classes only after they are recompiled. The styleable
 * arrays, by contrast, are read at run time through their reference.
 */
package app.ui;

public final class ResourceIds12 {
    /**
     * Every value in this group reappears as a literal inside a styleable array: attr02 in
     * styleableArray01, attr04 to attr09 in styleableArray02, and attr01, attr03, attr10, attr11
     * and attr12 in styleableArray03. Changing one copy leaves the other as it was.
     */
    public static final class AttrIds {
        public static final int attr01 = 2130969203;

        public static final int attr02 = 2130968626;

        public static final int attr03 = 2130969194;

        public static final int attr04 = 2130969196;

        public static final int attr05 = 2130969197;

        public static final int attr06 = 2130969199;

        /**
         * attr06 and attr07 are declared in the opposite order to their values, while
         * styleableArray02 lists those values in ascending order. Field order here says nothing
         * about position in the array.
         */
        public static final int attr07 = 2130969198;

        public static final int attr08 = 2130969200;

        public static final int attr09 = 2130969201;

        public static final int attr10 = 2130969204;

        public static final int attr11 = 2130969205;

        public static final int attr12 = 2130970156;
    }

    public static final class ColorIds {
        public static final int color01 = 2131100527;

        public static final int color02 = 2131100528;

        public static final int color03 = 2131100603;

        public static final int color04 = 2131100606;
    }

    /**
     * Names and values do not follow the same order. For example, dimen07 is declared before
     * dimen06, and dimen01 holds a larger value than dimen02 to dimen08, so the numbering is not a
     * sort key.
     */
    public static final class DimenIds {
        public static final int dimen01 = 2131166098;

        public static final int dimen02 = 2131165284;

        public static final int dimen03 = 2131165285;

        public static final int dimen04 = 2131165286;

        public static final int dimen05 = 2131165287;

        public static final int dimen07 = 2131165289;

        public static final int dimen06 = 2131165288;

        public static final int dimen08 = 2131165290;

        public static final int dimen09 = 2131166097;

        public static final int dimen10 = 2131166099;

        public static final int dimen11 = 2131166100;

        public static final int dimen12 = 2131166101;

        public static final int dimen13 = 2131166103;

        public static final int dimen14 = 2131166102;

        public static final int dimen15 = 2131166104;

        public static final int dimen16 = 2131166105;

        public static final int dimen17 = 2131166107;

        public static final int dimen18 = 2131166106;

        public static final int dimen19 = 2131166108;

        public static final int dimen20 = 2131166110;

        public static final int dimen21 = 2131166109;

        public static final int dimen22 = 2131166111;
    }

    /**
     * By value, drawable01 sits between drawable09 and drawable10, so here too no order can be
     * assumed from the names.
     */
    public static final class DrawableIds {
        public static final int drawable01 = 2131231733;

        public static final int drawable02 = 2131231725;

        public static final int drawable03 = 2131231726;

        public static final int drawable04 = 2131231727;

        public static final int drawable05 = 2131231728;

        public static final int drawable06 = 2131231730;

        public static final int drawable07 = 2131231729;

        public static final int drawable08 = 2131231731;

        public static final int drawable09 = 2131231732;

        public static final int drawable10 = 2131231734;

        public static final int drawable11 = 2131231735;

        public static final int drawable12 = 2131231736;
    }

    /**
     * All 28 view ids are distinct, and their numbering does not follow value order either; id01,
     * for example, is larger than id02 to id09.
     */
    public static final class IdIds {
        public static final int id01 = 2131362280;

        public static final int id02 = 2131361873;

        public static final int id03 = 2131361875;

        public static final int id04 = 2131361877;

        public static final int id05 = 2131361884;

        public static final int id06 = 2131361916;

        public static final int id07 = 2131361885;

        public static final int id08 = 2131361965;

        public static final int id09 = 2131362048;

        public static final int id10 = 2131362334;

        public static final int id11 = 2131362343;

        public static final int id12 = 2131362371;

        public static final int id13 = 2131362445;

        public static final int id14 = 2131362386;

        public static final int id15 = 2131362446;

        public static final int id16 = 2131362620;

        public static final int id17 = 2131362627;

        public static final int id18 = 2131362626;

        public static final int id19 = 2131362628;

        public static final int id20 = 2131362968;

        public static final int id21 = 2131362790;

        public static final int id22 = 2131362789;

        public static final int id23 = 2131362966;

        public static final int id24 = 2131362967;

        public static final int id25 = 2131362971;

        public static final int id26 = 2131362970;

        public static final int id27 = 2131362995;

        public static final int id28 = 2131362999;
    }

    public static final class LayoutIds {
        public static final int layout01 = 2131427396;
    }

    public static final class MenuIds {
        public static final int menu01 = 2131558752;

        public static final int menu02 = 2131558753;

        public static final int menu03 = 2131558760;

        public static final int menu04 = 2131558761;

        public static final int menu05 = 2131558766;

        public static final int menu06 = 2131558765;
    }

    public static final class StringIds {
        public static final int string01 = 2131953025;
    }

    public static final class StyleIds {
        public static final int style01 = 2132017662;

        public static final int style02 = 2132017663;

        public static final int style03 = 2132017665;

        public static final int style04 = 2132017668;

        public static final int style05 = 2132018034;

        public static final int style06 = 2132017670;

        public static final int style07 = 2132018035;
    }

    /**
     * These values run only from 0 to 11 and are not unique; styleable02, styleable07,
     * styleable13, styleable23 and styleable35 are all 0. Used as indexes, 10 and 11 (styleable33
     * and styleable34) are within bounds only for the 12-entry styleableArray04.
     */
    public static final class StyleableIds {
        public static final int styleable01 = 1;

        public static final int styleable02 = 0;

        public static final int styleable03 = 1;

        public static final int styleable04 = 2;

        public static final int styleable05 = 4;

        public static final int styleable06 = 3;

        public static final int styleable07 = 0;

        public static final int styleable08 = 2;

        public static final int styleable09 = 3;

        public static final int styleable10 = 4;

        public static final int styleable11 = 6;

        public static final int styleable12 = 5;

        public static final int styleable13 = 0;

        public static final int styleable14 = 2;

        public static final int styleable15 = 1;

        public static final int styleable16 = 3;

        public static final int styleable17 = 8;

        public static final int styleable18 = 5;

        public static final int styleable19 = 4;

        public static final int styleable20 = 6;

        public static final int styleable21 = 7;

        public static final int styleable22 = 9;

        public static final int styleable23 = 0;

        public static final int styleable24 = 2;

        public static final int styleable25 = 1;

        public static final int styleable26 = 3;

        public static final int styleable27 = 4;

        public static final int styleable28 = 8;

        public static final int styleable29 = 5;

        public static final int styleable30 = 6;

        public static final int styleable31 = 7;

        public static final int styleable32 = 9;

        public static final int styleable33 = 10;

        public static final int styleable34 = 11;

        public static final int styleable35 = 0;

        public static final int styleable36 = 1;

        /**
         * styleableArray01 to styleableArray05 hold 5, 7, 10, 12 and 2 values. Each array lists
         * its values in ascending numeric order, so inserting an entry shifts the position of
         * every later one.
         */
        public static final int[] styleableArray01 = { 16843173, 16843551, 16844359, 2130968626, 2130969315 };

        public static final int[] styleableArray02 = { 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202 };

        public static final int[] styleableArray03 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156 };

        public static final int[] styleableArray04 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int[] styleableArray05 = { 16843173, 16844052 };
    }
}
