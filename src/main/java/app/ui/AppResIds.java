/*
 * Holds int constants grouped into nested classes named by resource kind (styles, attributes,
 * colors, dimensions, drawables, a layout, view ids, a string, integers), plus a Styleable class
 * of int arrays and small position constants. Every member is static final, and the int fields are
 * compile-time constants, so Java copies their values into each class that reads them; a changed
 * value takes effect only after those readers are recompiled. No logic runs here, and the classes
 * relate only through shared numbers, since several Attr values reappear inside the Styleable
 * arrays.
 */
package app.ui;

/**
 * Has only nested holder classes and no fields of its own; a value is read as
 * AppResIds.Dimen.dimen5 and so on.
 */
public final class AppResIds {

    /**
     * Declaration order does not follow numeric order: style5 is 2132018034 while style6 is
     * 2132017670, so no id can be worked out from a neighbour.
     */
    public static final class Style {
        public static final int style1 = 2132017662;
        public static final int style2 = 2132017663;
        public static final int style3 = 2132017665;
        public static final int style4 = 2132017668;
        public static final int style5 = 2132018034;
        public static final int style6 = 2132017670;
        public static final int style7 = 2132018035;
        public static final int style8 = 2132018345;
    }

    /**
     * These values reappear in the Styleable arrays below; for example, attr14 (2130969314) and
     * attr21 (2130969949) are the whole of array2, at positions 0 and 1.
     */
    public static final class Attr {
        public static final int attr1 = 2130969201;
        /**
         * attr2 (2130968626) is at position 3 of Styleable.array1.
         */
        public static final int attr2 = 2130968626;
        public static final int attr3 = 2130968985;
        /**
         * attr4, attr10, attr11, attr12 and attr20 fill positions 5 to 9 of Styleable.array5,
         * after five values that have no constant in this class.
         */
        public static final int attr4 = 2130969194;
        /**
         * attr5, attr7, attr6, attr8, attr9 and attr1 fill positions 0 to 5 of Styleable.array4,
         * which follows their numbers 2130969196 to 2130969201 rather than their names.
         */
        public static final int attr5 = 2130969196;
        public static final int attr6 = 2130969198;
        public static final int attr7 = 2130969197;
        public static final int attr8 = 2130969199;
        public static final int attr9 = 2130969200;
        public static final int attr10 = 2130969203;
        public static final int attr11 = 2130969204;
        public static final int attr12 = 2130969205;
        /**
         * attr13, attr15, attr16, attr18, attr17 and attr19 fill positions 1 to 6 of
         * Styleable.array3, again in ascending numeric order rather than name order.
         */
        public static final int attr13 = 2130969339;
        public static final int attr14 = 2130969314;
        public static final int attr15 = 2130969340;
        public static final int attr16 = 2130969341;
        public static final int attr17 = 2130969407;
        public static final int attr18 = 2130969393;
        public static final int attr19 = 2130969408;
        public static final int attr20 = 2130970156;
        public static final int attr21 = 2130969949;
    }

    public static final class Color2 {
        public static final int color1 = 2131100527;
        public static final int color2 = 2131100528;
        public static final int color3 = 2131100603;
        public static final int color4 = 2131100606;
    }

    /**
     * The values form two runs, dimen2 to dimen8 from 2131165284 and the rest from 2131166097, and
     * even within a run they do not follow the names: dimen6 is 2131165289 while dimen7 is
     * 2131165288.
     */
    public static final class Dimen {
        public static final int dimen1 = 2131166098;
        public static final int dimen2 = 2131165284;
        public static final int dimen3 = 2131165285;
        public static final int dimen4 = 2131165286;
        public static final int dimen5 = 2131165287;
        public static final int dimen6 = 2131165289;
        public static final int dimen7 = 2131165288;
        public static final int dimen8 = 2131165290;
        public static final int dimen9 = 2131166097;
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
     * All twelve values lie between 2131231725 and 2131231736 but not in name order: drawable1 is
     * 2131231733, which falls between drawable9 and drawable10, and drawable6 is one above
     * drawable7.
     */
    public static final class Drawable2 {
        public static final int drawable1 = 2131231733;
        public static final int drawable2 = 2131231725;
        public static final int drawable3 = 2131231726;
        public static final int drawable4 = 2131231727;
        public static final int drawable5 = 2131231728;
        public static final int drawable6 = 2131231730;
        public static final int drawable7 = 2131231729;
        public static final int drawable8 = 2131231731;
        public static final int drawable9 = 2131231732;
        public static final int drawable10 = 2131231734;
        public static final int drawable11 = 2131231735;
        public static final int drawable12 = 2131231736;
    }

    public static final class Layout {
        public static final int layout = 2131427396;
    }

    /**
     * The values are unordered relative to the names (id1 is 2131362048, id2 is 2131361873), so
     * finding a name from a number means searching every field.
     */
    public static final class Id {
        public static final int id1 = 2131362048;
        public static final int id2 = 2131361873;
        public static final int id3 = 2131361875;
        public static final int id4 = 2131361877;
        public static final int id5 = 2131361884;
        public static final int id6 = 2131361916;
        public static final int id7 = 2131361885;
        public static final int id8 = 2131361965;
        public static final int id9 = 2131361966;
        public static final int id10 = 2131362215;
        public static final int id11 = 2131362280;
        public static final int id12 = 2131362334;
        public static final int id13 = 2131362371;
        public static final int id14 = 2131362343;
        public static final int id15 = 2131362386;
        public static final int id16 = 2131362438;
        public static final int id17 = 2131362446;
        public static final int id18 = 2131362445;
        public static final int id19 = 2131362619;
        public static final int id20 = 2131362785;
        public static final int id21 = 2131362626;
        public static final int id22 = 2131362620;
        public static final int id23 = 2131362627;
        public static final int id24 = 2131362628;
        public static final int id25 = 2131362790;
        public static final int id26 = 2131362789;
        public static final int id27 = 2131362912;
        public static final int id28 = 2131362967;
        public static final int id29 = 2131362966;
        public static final int id30 = 2131362968;
        public static final int id31 = 2131362970;
        public static final int id32 = 2131363019;
        public static final int id33 = 2131362971;
        public static final int id34 = 2131362995;
        public static final int id35 = 2131362999;
    }

    /**
     * Inside AppResIds the simple name String refers to this nested class, not java.lang.String,
     * so code added to the outer class must write java.lang.String to mean text.
     */
    public static final class String {
        public static final int string = 2131953025;
    }

    /**
     * Like String above, this class hides java.lang.Integer everywhere inside AppResIds.
     */
    public static final class Integer {
        public static final int integer1 = 2131558752;
        public static final int integer2 = 2131558753;
        public static final int integer3 = 2131558760;
        public static final int integer4 = 2131558761;
        public static final int integer5 = 2131558766;
        public static final int integer6 = 2131558765;
    }

    /**
     * Each item constant is a position between 0 and 11, and many values repeat, so a value alone
     * does not identify an attribute; array6, with 12 entries, is the only array long enough for
     * positions 10 and 11.
     */
    public static final class Styleable {
        public static final int item1 = 1;
        public static final int item2 = 0;
        public static final int item3 = 1;
        public static final int item4 = 2;
        public static final int item5 = 4;
        public static final int item6 = 3;
        public static final int item7 = 0;
        public static final int item8 = 0;
        public static final int item9 = 1;
        public static final int item10 = 3;
        public static final int item11 = 2;
        public static final int item12 = 4;
        public static final int item13 = 5;
        public static final int item14 = 6;
        public static final int item15 = 0;
        public static final int item16 = 5;
        public static final int item17 = 2;
        public static final int item18 = 1;
        public static final int item19 = 3;
        public static final int item20 = 4;
        public static final int item21 = 6;
        public static final int item22 = 0;
        public static final int item23 = 2;
        public static final int item24 = 1;
        public static final int item25 = 3;
        public static final int item26 = 4;
        public static final int item27 = 4;
        public static final int item28 = 8;
        public static final int item29 = 5;
        public static final int item30 = 6;
        public static final int item31 = 7;
        public static final int item32 = 9;
        public static final int item33 = 1;
        public static final int item34 = 0;
        public static final int item35 = 2;
        public static final int item36 = 3;
        public static final int item37 = 8;
        public static final int item38 = 6;
        public static final int item39 = 5;
        public static final int item40 = 7;
        public static final int item41 = 9;
        public static final int item42 = 11;
        public static final int item43 = 0;
        public static final int item44 = 1;
        public static final int item45 = 10;
        /**
         * Entries are in ascending numeric order, and inserting or removing one shifts every later
         * position, so any item constant that counts on a position must change with it; final
         * fixes only the array reference, so the elements can still be written by any caller.
         */
        public static final int[] array1 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969315};
        public static final int[] array2 = new int[]{2130969314, 2130969949};
        public static final int[] array3 = new int[]{16842931, 2130969339, 2130969340, 2130969341, 2130969393, 2130969407, 2130969408};
        public static final int[] array4 = new int[]{2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
        public static final int[] array5 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};
        public static final int[] array6 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] array7 = new int[]{16843173, 16844052};
    }
}
