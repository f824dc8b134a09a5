/*
 * Holds int resource ids grouped by resource kind in nested classes, plus Styleable int arrays of
 * attribute ids and small index constants. Every int field has a literal initializer and so is a
 * compile-time constant that Java inlines into the classes that read it, so changing a value here
 * takes effect there only after those classes are recompiled.
 */
package app.ui;

public final class ResourceIds7 {
    /**
     * Attribute ids. The suffix numbers do not follow value order: attr12 is 2130969204 while
     * attr13 is 2130969203, so refer to entries by name, not by their place in this list.
     */
    public static final class Attr {
        public static final int attr0 = 2130969198;

        public static final int attr1 = 2130968624;

        public static final int attr2 = 2130968626;

        public static final int attr3 = 2130968955;

        public static final int attr4 = 2130968956;

        public static final int attr5 = 2130969194;

        public static final int attr6 = 2130968985;

        public static final int attr7 = 2130969196;

        public static final int attr8 = 2130969197;

        public static final int attr9 = 2130969199;

        public static final int attr10 = 2130969200;

        public static final int attr11 = 2130969201;

        public static final int attr12 = 2130969204;

        public static final int attr13 = 2130969203;

        public static final int attr14 = 2130969205;

        public static final int attr15 = 2130969314;

        /**
         * attr16 through attr18, together with attr23 through attr25, are six of the seven entries
         * in Styleable.styleable2.
         */
        public static final int attr16 = 2130969340;

        public static final int attr17 = 2130969339;

        public static final int attr18 = 2130969341;

        public static final int attr19 = 2130969406;

        public static final int attr20 = 2130969345;

        public static final int attr21 = 2130969344;

        public static final int attr22 = 2130969346;

        public static final int attr23 = 2130969393;

        public static final int attr24 = 2130969408;

        public static final int attr25 = 2130969407;

        public static final int attr26 = 2130969416;

        public static final int attr27 = 2130969418;

        public static final int attr28 = 2130969417;

        /**
         * attr29 through attr32, together with attr1, attr3 and attr4, make up the whole of
         * Styleable.styleable7.
         */
        public static final int attr29 = 2130969669;

        public static final int attr30 = 2130969772;

        public static final int attr31 = 2130970175;

        public static final int attr32 = 2130969773;

        public static final int attr33 = 2130969949;

        public static final int attr34 = 2130970156;
    }

    /**
     * Four color ids; color0 and color1 are consecutive values, while color2 and color3 are three
     * apart.
     */
    public static final class Color2 {
        public static final int color0 = 2131100527;

        public static final int color1 = 2131100528;

        public static final int color2 = 2131100603;

        public static final int color3 = 2131100606;
    }

    /**
     * Dimension ids. dimen1 to dimen8 form a lower numeric run and dimen0 with dimen9 onward a
     * higher one, and within each run suffix order and value order differ, as with dimen5 at
     * 2131165289 and dimen6 at 2131165288.
     */
    public static final class Dimen {
        public static final int dimen0 = 2131166097;

        public static final int dimen1 = 2131165284;

        public static final int dimen2 = 2131165285;

        public static final int dimen3 = 2131165286;

        public static final int dimen4 = 2131165287;

        public static final int dimen5 = 2131165289;

        public static final int dimen6 = 2131165288;

        public static final int dimen7 = 2131165290;

        public static final int dimen8 = 2131165294;

        public static final int dimen9 = 2131166098;

        public static final int dimen10 = 2131166099;

        public static final int dimen11 = 2131166100;

        public static final int dimen12 = 2131166102;

        public static final int dimen13 = 2131166101;

        public static final int dimen14 = 2131166103;

        public static final int dimen15 = 2131166104;

        public static final int dimen16 = 2131166106;

        public static final int dimen17 = 2131166105;

        public static final int dimen18 = 2131166107;

        public static final int dimen19 = 2131166109;

        public static final int dimen20 = 2131166108;

        public static final int dimen21 = 2131166110;

        public static final int dimen22 = 2131166111;
    }

    /**
     * Drawable ids; drawable0 is 2131231733, so by value it falls between drawable8 and drawable9.
     */
    public static final class Drawable2 {
        public static final int drawable0 = 2131231733;

        public static final int drawable1 = 2131231725;

        public static final int drawable2 = 2131231726;

        public static final int drawable3 = 2131231727;

        public static final int drawable4 = 2131231728;

        public static final int drawable5 = 2131231730;

        public static final int drawable6 = 2131231729;

        public static final int drawable7 = 2131231731;

        public static final int drawable8 = 2131231732;

        public static final int drawable9 = 2131231734;

        public static final int drawable10 = 2131231735;

        public static final int drawable11 = 2131231736;
    }

    public static final class Layout {
        public static final int layout0 = 2131427396;
    }

    /**
     * View ids; the suffix is only a name: id0 is 2131361965, and the next value, 2131361966, is
     * id9.
     */
    public static final class Id {
        public static final int id0 = 2131361965;

        public static final int id1 = 2131361873;

        public static final int id2 = 2131361875;

        public static final int id3 = 2131361877;

        public static final int id4 = 2131361884;

        public static final int id5 = 2131361898;

        public static final int id6 = 2131361885;

        public static final int id7 = 2131361899;

        public static final int id8 = 2131361916;

        public static final int id9 = 2131361966;

        public static final int id10 = 2131362048;

        public static final int id11 = 2131362215;

        public static final int id12 = 2131362331;

        public static final int id13 = 2131362280;

        public static final int id14 = 2131362334;

        public static final int id15 = 2131362343;

        public static final int id16 = 2131362386;

        public static final int id17 = 2131362371;

        public static final int id18 = 2131362438;

        public static final int id19 = 2131362626;

        public static final int id20 = 2131362446;

        public static final int id21 = 2131362445;

        public static final int id22 = 2131362619;

        public static final int id23 = 2131362620;

        public static final int id24 = 2131362628;

        public static final int id25 = 2131362627;

        public static final int id26 = 2131362785;

        public static final int id27 = 2131362790;

        public static final int id28 = 2131362789;

        public static final int id29 = 2131362912;

        public static final int id30 = 2131362966;

        public static final int id31 = 2131362971;

        public static final int id32 = 2131362967;

        public static final int id33 = 2131362968;

        public static final int id34 = 2131362970;

        public static final int id35 = 2131362995;

        public static final int id36 = 2131362999;

        public static final int id37 = 2131363155;

        public static final int id38 = 2131363019;
    }

    /**
     * Inside ResourceIds7 the simple name Integer now means this nested class, so any code in this
     * file that needs java.lang.Integer must use the full name.
     */
    public static final class Integer {
        public static final int integer0 = 2131558752;

        public static final int integer1 = 2131558753;

        public static final int integer2 = 2131558760;

        public static final int integer3 = 2131558761;

        public static final int integer4 = 2131558766;

        public static final int integer5 = 2131558765;
    }

    public static final class Bool {
        public static final int bool0 = 2131953025;
    }

    /**
     * String ids; string4 and string6 are consecutive values well above the others, and string7 is
     * higher still.
     */
    public static final class StringRes {
        public static final int string0 = 2132017662;

        public static final int string1 = 2132017663;

        public static final int string2 = 2132017665;

        public static final int string3 = 2132017668;

        public static final int string4 = 2132018034;

        public static final int string5 = 2132017670;

        public static final int string6 = 2132018035;

        public static final int string7 = 2132018345;
    }

    /**
     * Each array lists attribute ids in ascending order, and edits must keep that order. Values
     * from Attr appear alongside values that no field here declares: styleable1 is exactly attr15
     * and attr33, while styleable0 ends with 2130969315, which no Attr field holds.
     */
    public static final class Styleable {
        public static final int[] styleable0 = {16843173, 16843551, 16844359, 2130968626, 2130969315};

        public static final int[] styleable1 = {2130969314, 2130969949};

        public static final int[] styleable2 = {16842931, 2130969339, 2130969340, 2130969341, 2130969393, 2130969407, 2130969408};

        /**
         * The first six entries are attr7, attr8, attr0, attr9, attr10 and attr11 in value order,
         * followed by 2130969202, which has no Attr field.
         */
        public static final int[] styleable3 = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};

        /**
         * The last five entries are attr5, attr13, attr12, attr14 and attr34, so the array's order
         * differs from the Attr suffix order.
         */
        public static final int[] styleable4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};

        /**
         * Twelve entries, none of which is an Attr value.
         */
        public static final int[] styleable5 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /**
         * This array shares its first value, 16843173, with styleable0.
         */
        public static final int[] styleable6 = {16843173, 16844052};

        public static final int[] styleable7 = {2130968624, 2130968955, 2130968956, 2130969669, 2130969772, 2130969773, 2130970175};

        /**
         * With fourteen entries this is the longest array; its last seven are attr21, attr20,
         * attr22, attr19, attr26, attr28 and attr27.
         */
        public static final int[] styleable8 = {16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969344, 2130969345, 2130969346, 2130969406, 2130969416, 2130969417, 2130969418};

        /**
         * All index constants hold values from 0 to 13, and only styleable8 has enough entries for
         * 12 and 13, the values of index62 and index63, to be valid positions in it.
         */
        public static final int index0 = 1;

        public static final int index1 = 0;

        public static final int index2 = 1;

        public static final int index3 = 2;

        public static final int index4 = 4;

        public static final int index5 = 3;

        public static final int index6 = 0;

        public static final int index7 = 0;

        public static final int index8 = 1;

        public static final int index9 = 3;

        public static final int index10 = 2;

        public static final int index11 = 4;

        public static final int index12 = 5;

        public static final int index13 = 6;

        public static final int index14 = 0;

        public static final int index15 = 5;

        public static final int index16 = 2;

        public static final int index17 = 1;

        public static final int index18 = 3;

        public static final int index19 = 4;

        public static final int index20 = 6;

        public static final int index21 = 0;

        public static final int index22 = 2;

        public static final int index23 = 1;

        public static final int index24 = 3;

        public static final int index25 = 4;

        public static final int index26 = 4;

        public static final int index27 = 8;

        public static final int index28 = 5;

        public static final int index29 = 6;

        public static final int index30 = 7;

        public static final int index31 = 9;

        public static final int index32 = 1;

        public static final int index33 = 0;

        public static final int index34 = 2;

        public static final int index35 = 3;

        public static final int index36 = 8;

        public static final int index37 = 6;

        public static final int index38 = 5;

        public static final int index39 = 7;

        public static final int index40 = 9;

        public static final int index41 = 11;

        public static final int index42 = 0;

        public static final int index43 = 1;

        public static final int index44 = 0;

        public static final int index45 = 1;

        public static final int index46 = 2;

        public static final int index47 = 3;

        public static final int index48 = 4;

        public static final int index49 = 6;

        public static final int index50 = 5;

        public static final int index51 = 0;

        public static final int index52 = 10;

        public static final int index53 = 3;

        public static final int index54 = 4;

        public static final int index55 = 5;

        public static final int index56 = 6;

        public static final int index57 = 10;

        public static final int index58 = 9;

        public static final int index59 = 7;

        public static final int index60 = 1;

        public static final int index61 = 11;

        public static final int index62 = 12;

        public static final int index63 = 13;

        public static final int index64 = 8;

        public static final int index65 = 2;
    }
}
