/*
 * Holds integer resource identifiers as public static final constants, grouped into nested classes
 * by the kind of resource each class name gives. It also holds int arrays of attribute identifiers
 * and int indices into those arrays. No code here runs any logic: callers read a constant and pass
 * it to whatever resource lookup they use. The int fields are compile-time constants, so Java
 * copies their values into every class that reads them, and a changed value only takes effect once
 * those classes are recompiled too. The array fields are not constants and are read at run time.
 */
package app.ui;

public final class AppResources2 {

    /**
     * The numeric suffixes of these names do not follow the order of the values: rawId05 is
     * 2131558765 while rawId06 is 2131558761, so no code should assume a higher suffix means a
     * higher value.
     */
    public static final class Raw {

        public static final int rawId01 = 2131558576;
        public static final int rawId02 = 2131558752;
        public static final int rawId03 = 2131558753;
        public static final int rawId04 = 2131558760;
        public static final int rawId05 = 2131558765;
        public static final int rawId06 = 2131558761;
        public static final int rawId07 = 2131558766;
    }

    /**
     * The values are not contiguous. stringId04 and stringId06 differ by 2, while stringId05 jumps
     * ahead to 2132018034, so no identifier can be derived from a neighbour by adding an offset.
     */
    public static final class StringRes {

        public static final int stringId01 = 2132017662;
        public static final int stringId02 = 2132017663;
        public static final int stringId03 = 2132017665;
        public static final int stringId04 = 2132017668;
        public static final int stringId05 = 2132018034;
        public static final int stringId06 = 2132017670;
        public static final int stringId07 = 2132018035;
        public static final int stringId08 = 2132018345;
    }

    public static final class Layout {

        public static final int layoutId01 = 2131427396;
    }

    public static final class Style {

        public static final int styleId01 = 2131953025;
    }

    /**
     * Most of these values reappear inside the Styleable arrays below, where the index constants
     * address their positions. attrId03 (2130968985) is the only one that appears in none of the
     * arrays.
     */
    public static final class Attr {

        /**
         * Appears in styleableArr4 at index 5, after the values ending in 196 through 200.
         */
        public static final int attrId01 = 2130969201;
        public static final int attrId02 = 2130968626;
        public static final int attrId03 = 2130968985;
        /**
         * Appears in styleableArr5 at index 5, the first entry after its five smaller values.
         */
        public static final int attrId04 = 2130969194;
        public static final int attrId05 = 2130969196;
        public static final int attrId06 = 2130969198;
        public static final int attrId07 = 2130969197;
        public static final int attrId08 = 2130969199;
        public static final int attrId09 = 2130969200;
        public static final int attrId10 = 2130969203;
        public static final int attrId11 = 2130969204;
        public static final int attrId12 = 2130969205;
        public static final int attrId13 = 2130969339;
        public static final int attrId14 = 2130969314;
        public static final int attrId15 = 2130969340;
        public static final int attrId16 = 2130969341;
        public static final int attrId17 = 2130969407;
        public static final int attrId18 = 2130969393;
        public static final int attrId19 = 2130969408;
        public static final int attrId20 = 2130970156;
        public static final int attrId21 = 2130969949;
    }

    /**
     * Suffix order differs from value order here too: drawableId01 is 2131231733, which sits
     * between drawableId09 (2131231732) and drawableId10 (2131231734).
     */
    public static final class Drawable2 {

        public static final int drawableId01 = 2131231733;
        public static final int drawableId02 = 2131231725;
        public static final int drawableId03 = 2131231726;
        public static final int drawableId04 = 2131231727;
        public static final int drawableId05 = 2131231728;
        public static final int drawableId06 = 2131231730;
        public static final int drawableId07 = 2131231729;
        public static final int drawableId08 = 2131231731;
        public static final int drawableId09 = 2131231732;
        public static final int drawableId10 = 2131231734;
        public static final int drawableId11 = 2131231735;
        public static final int drawableId12 = 2131231736;
    }

    public static final class Color2 {

        public static final int colorId01 = 2131100527;
        public static final int colorId02 = 2131100528;
        public static final int colorId03 = 2131100603;
        public static final int colorId04 = 2131100606;
    }

    /**
     * dimenId02 to dimenId08 form one close run of values (2131165284 to 2131165290). The rest
     * form another run (2131166097 to 2131166111), and dimenId01 (2131166098) belongs to that
     * second run.
     */
    public static final class Dimen {

        public static final int dimenId01 = 2131166098;
        public static final int dimenId02 = 2131165284;
        public static final int dimenId03 = 2131165285;
        public static final int dimenId04 = 2131165286;
        public static final int dimenId05 = 2131165287;
        public static final int dimenId06 = 2131165289;
        public static final int dimenId07 = 2131165288;
        public static final int dimenId08 = 2131165290;
        public static final int dimenId09 = 2131166097;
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
        public static final int dimenId20 = 2131166110;
        public static final int dimenId21 = 2131166109;
        public static final int dimenId22 = 2131166111;
    }

    /**
     * Most values fall in a close run starting at 2131361824 (resId02). Several, such as resId32
     * (2131362048) and resId43 (2131362334), lie far outside it, and suffix order again does not
     * match value order.
     */
    public static final class Id {

        /**
         * By value this sits between resId09 (2131361831) and resId10 (2131361833), despite its
         * suffix.
         */
        public static final int resId01 = 2131361832;
        public static final int resId02 = 2131361824;
        public static final int resId03 = 2131361825;
        public static final int resId04 = 2131361826;
        public static final int resId05 = 2131361827;
        public static final int resId06 = 2131361829;
        public static final int resId07 = 2131361828;
        public static final int resId08 = 2131361830;
        public static final int resId09 = 2131361831;
        public static final int resId10 = 2131361833;
        public static final int resId11 = 2131361834;
        public static final int resId12 = 2131361835;
        public static final int resId13 = 2131361837;
        public static final int resId14 = 2131361836;
        public static final int resId15 = 2131361838;
        public static final int resId16 = 2131361839;
        public static final int resId17 = 2131361841;
        public static final int resId18 = 2131361840;
        public static final int resId19 = 2131361842;
        public static final int resId20 = 2131361847;
        public static final int resId21 = 2131361844;
        public static final int resId22 = 2131361843;
        public static final int resId23 = 2131361845;
        public static final int resId24 = 2131361846;
        public static final int resId25 = 2131361849;
        public static final int resId26 = 2131361848;
        public static final int resId27 = 2131361850;
        public static final int resId28 = 2131361852;
        public static final int resId29 = 2131361851;
        public static final int resId30 = 2131361853;
        public static final int resId31 = 2131361854;
        public static final int resId32 = 2131362048;
        public static final int resId33 = 2131361875;
        public static final int resId34 = 2131361855;
        public static final int resId35 = 2131361856;
        public static final int resId36 = 2131361873;
        public static final int resId37 = 2131361877;
        public static final int resId38 = 2131361884;
        public static final int resId39 = 2131361916;
        public static final int resId40 = 2131361885;
        public static final int resId41 = 2131361965;
        public static final int resId42 = 2131361966;
        public static final int resId43 = 2131362334;
        public static final int resId44 = 2131362215;
        public static final int resId45 = 2131362172;
        public static final int resId46 = 2131362280;
        public static final int resId47 = 2131362343;
        public static final int resId48 = 2131362386;
        public static final int resId49 = 2131362438;
        public static final int resId50 = 2131362445;
        public static final int resId51 = 2131362446;
        public static final int resId52 = 2131362619;
        public static final int resId53 = 2131362620;
        public static final int resId54 = 2131362626;
        public static final int resId55 = 2131362627;
        public static final int resId56 = 2131362628;
        public static final int resId57 = 2131362785;
        public static final int resId58 = 2131362790;
        public static final int resId59 = 2131362789;
        public static final int resId60 = 2131362912;
        public static final int resId61 = 2131362957;
        public static final int resId62 = 2131362371;
        public static final int resId63 = 2131362960;
        public static final int resId64 = 2131362964;
        public static final int resId65 = 2131362966;
        public static final int resId66 = 2131362967;
        public static final int resId67 = 2131362995;
        public static final int resId68 = 2131362971;
        public static final int resId69 = 2131362968;
        public static final int resId70 = 2131362958;
        public static final int resId71 = 2131362999;
        public static final int resId72 = 2131363019;
        public static final int resId73 = 2131362970;
        public static final int resId74 = 2131362959;
    }

    /**
     * Each array lists identifiers in ascending numeric order. The styleableIdx constants are
     * positions within these arrays, so reading array[index] yields an identifier; for example,
     * styleableArr2[1] is 2130969949, the same value as Attr.attrId21. Inserting or removing an
     * element shifts every position after it, so each index constant that addresses that array has
     * to change along with it.
     */
    public static final class Styleable {
        /**
         * Index 3 (2130968626, equal to Attr.attrId02) is the only entry that matches an Attr
         * constant; index 4 (2130969315) matches none of them.
         */
        public static final int[] styleableArr1 = {16843173, 16843551, 16844359, 2130968626, 2130969315};
        public static final int[] styleableArr2 = {2130969314, 2130969949};
        /**
         * Index 0 holds a value outside the Attr group. Indices 1 to 6 match attrId13, attrId15,
         * attrId16, attrId18, attrId17 and attrId19 in that order, so the Attr suffixes do not
         * follow the array order.
         */
        public static final int[] styleableArr3 = {16842931, 2130969339, 2130969340, 2130969341, 2130969393, 2130969407, 2130969408};
        /**
         * Indices 0 to 5 match attrId05, attrId07, attrId06, attrId08, attrId09 and attrId01;
         * index 6 (2130969202) has no Attr constant.
         */
        public static final int[] styleableArr4 = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
        /**
         * This array has ten entries, so indices 0 to 9 are valid here. Indices 5 to 9 match
         * attrId04, attrId10, attrId11, attrId12 and attrId20.
         */
        public static final int[] styleableArr5 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};
        /**
         * None of these twelve values matches an Attr constant. With twelve entries, this is the
         * only array long enough for index 10 or 11.
         */
        public static final int[] styleableArr6 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Only indices 0 and 1 are valid here. The first value, 16843173, is also the first entry
         * of styleableArr1.
         */
        public static final int[] styleableArr7 = {16843173, 16844052};
        /**
         * The index constants range from 0 to 11, and many share a value: styleableIdx02, 07, 08,
         * 15, 22, 34 and 43 are all 0. The value alone therefore does not tell which array a
         * constant belongs to.
         */
        public static final int styleableIdx01 = 1;
        public static final int styleableIdx02 = 0;
        public static final int styleableIdx03 = 1;
        public static final int styleableIdx04 = 2;
        public static final int styleableIdx05 = 4;
        public static final int styleableIdx06 = 3;
        public static final int styleableIdx07 = 0;
        public static final int styleableIdx08 = 0;
        public static final int styleableIdx09 = 1;
        public static final int styleableIdx10 = 3;
        public static final int styleableIdx11 = 2;
        public static final int styleableIdx12 = 4;
        public static final int styleableIdx13 = 5;
        public static final int styleableIdx14 = 6;
        public static final int styleableIdx15 = 0;
        public static final int styleableIdx16 = 5;
        public static final int styleableIdx17 = 2;
        public static final int styleableIdx18 = 1;
        public static final int styleableIdx19 = 3;
        public static final int styleableIdx20 = 4;
        public static final int styleableIdx21 = 6;
        public static final int styleableIdx22 = 0;
        public static final int styleableIdx23 = 2;
        public static final int styleableIdx24 = 1;
        public static final int styleableIdx25 = 3;
        public static final int styleableIdx26 = 4;
        public static final int styleableIdx27 = 4;
        /**
         * A value of 8 is in range only for styleableArr5 and styleableArr6, the two arrays with
         * more than eight entries. In styleableArr5 it selects 2130969205, the value of
         * Attr.attrId12.
         */
        public static final int styleableIdx28 = 8;
        public static final int styleableIdx29 = 5;
        public static final int styleableIdx30 = 6;
        public static final int styleableIdx31 = 7;
        /**
         * Index 9 is the last entry of styleableArr5, which is 2130970156 (Attr.attrId20).
         */
        public static final int styleableIdx32 = 9;
        public static final int styleableIdx33 = 1;
        public static final int styleableIdx34 = 0;
        public static final int styleableIdx35 = 2;
        public static final int styleableIdx36 = 3;
        public static final int styleableIdx37 = 8;
        public static final int styleableIdx38 = 6;
        public static final int styleableIdx39 = 5;
        public static final int styleableIdx40 = 7;
        public static final int styleableIdx41 = 9;
        /**
         * Index 11 is the last position of styleableArr6 and lies past the end of every other
         * array, where it would throw ArrayIndexOutOfBoundsException.
         */
        public static final int styleableIdx42 = 11;
        public static final int styleableIdx43 = 0;
        public static final int styleableIdx44 = 1;
        public static final int styleableIdx45 = 10;

    }
}
