/*
 * Holds fixed resource id constants in nested classes by kind, with no methods. Outside Styleable,
 * values ascend in declaration order both within each class and from one class to the next. The
 * int fields are compile-time constants that Java copies into every class that reads them, so a
 * changed value here reaches those callers only after they are recompiled. The Styleable arrays
 * are not constants and are read at run time.
 */
package app.ui;

public final class ResourceIds6 {

    public static final class Theme {
        public static final int value1   = 2130772006;
    }

    /**
     * Six consecutive ids, each one greater than the one before.
     */
    public static final class Drawable2 {
        public static final int value1   = 2130837507;
        public static final int value2   = 2130837508;
        public static final int value3   = 2130837509;
        public static final int value4   = 2130837510;
        public static final int value5   = 2130837511;
        public static final int value6   = 2130837512;
    }

    /**
     * Twelve ids, several of which reappear in Styleable arrays. value1 is in value42, value3
     * through value8 are in value43, and value2 with value9 through value12 are in value44.
     * Changing one side without the other makes them disagree.
     */
    public static final class Attr {
        public static final int value1   = 2130968626;
        public static final int value2   = 2130969194;
        public static final int value3   = 2130969196;
        public static final int value4   = 2130969197;
        public static final int value5   = 2130969198;
        public static final int value6   = 2130969199;
        public static final int value7   = 2130969200;
        public static final int value8   = 2130969201;
        public static final int value9   = 2130969203;
        public static final int value10   = 2130969204;
        public static final int value11   = 2130969205;
        public static final int value12   = 2130970156;
    }

    /**
     * Four ascending ids. Only value1 and value2 are adjacent.
     */
    public static final class Color2 {
        public static final int value1   = 2131100527;
        public static final int value2   = 2131100528;
        public static final int value3   = 2131100603;
        public static final int value4   = 2131100606;
    }

    /**
     * Twenty-two ids in two runs without gaps: value1 to value7, and value8 to value22.
     */
    public static final class Dimen {
        public static final int value1   = 2131165284;
        public static final int value2   = 2131165285;
        public static final int value3   = 2131165286;
        public static final int value4   = 2131165287;
        public static final int value5   = 2131165288;
        public static final int value6   = 2131165289;
        public static final int value7   = 2131165290;
        public static final int value8   = 2131166097;
        public static final int value9   = 2131166098;
        public static final int value10   = 2131166099;
        public static final int value11   = 2131166100;
        public static final int value12   = 2131166101;
        public static final int value13   = 2131166102;
        public static final int value14   = 2131166103;
        public static final int value15   = 2131166104;
        public static final int value16   = 2131166105;
        public static final int value17   = 2131166106;
        public static final int value18   = 2131166107;
        public static final int value19   = 2131166108;
        public static final int value20   = 2131166109;
        public static final int value21   = 2131166110;
        public static final int value22   = 2131166111;
    }

    /**
     * Twelve consecutive ids, value1 through value12.
     */
    public static final class Icon {
        public static final int value1   = 2131231725;
        public static final int value2   = 2131231726;
        public static final int value3   = 2131231727;
        public static final int value4   = 2131231728;
        public static final int value5   = 2131231729;
        public static final int value6   = 2131231730;
        public static final int value7   = 2131231731;
        public static final int value8   = 2131231732;
        public static final int value9   = 2131231733;
        public static final int value10   = 2131231734;
        public static final int value11   = 2131231735;
        public static final int value12   = 2131231736;
    }

    /**
     * Seventy-three ascending ids. value1 to value33 run without gaps, and the spacing after
     * value33 is irregular, so no id can be worked out from its neighbors.
     */
    public static final class Id {
        public static final int value1   = 2131361824;
        public static final int value2   = 2131361825;
        public static final int value3   = 2131361826;
        public static final int value4   = 2131361827;
        public static final int value5   = 2131361828;
        public static final int value6   = 2131361829;
        public static final int value7   = 2131361830;
        public static final int value8   = 2131361831;
        public static final int value9   = 2131361832;
        public static final int value10   = 2131361833;
        public static final int value11   = 2131361834;
        public static final int value12   = 2131361835;
        public static final int value13   = 2131361836;
        public static final int value14   = 2131361837;
        public static final int value15   = 2131361838;
        public static final int value16   = 2131361839;
        public static final int value17   = 2131361840;
        public static final int value18   = 2131361841;
        public static final int value19   = 2131361842;
        public static final int value20   = 2131361843;
        public static final int value21   = 2131361844;
        public static final int value22   = 2131361845;
        public static final int value23   = 2131361846;
        public static final int value24   = 2131361847;
        public static final int value25   = 2131361848;
        public static final int value26   = 2131361849;
        public static final int value27   = 2131361850;
        public static final int value28   = 2131361851;
        public static final int value29   = 2131361852;
        public static final int value30   = 2131361853;
        public static final int value31   = 2131361854;
        public static final int value32   = 2131361855;
        public static final int value33   = 2131361856;
        public static final int value34   = 2131361873;
        public static final int value35   = 2131361875;
        public static final int value36   = 2131361877;
        public static final int value37   = 2131361884;
        public static final int value38   = 2131361885;
        public static final int value39   = 2131361916;
        public static final int value40   = 2131361965;
        public static final int value41   = 2131362048;
        public static final int value42   = 2131362172;
        public static final int value43   = 2131362280;
        public static final int value44   = 2131362285;
        public static final int value45   = 2131362334;
        public static final int value46   = 2131362343;
        public static final int value47   = 2131362371;
        public static final int value48   = 2131362386;
        public static final int value49   = 2131362445;
        public static final int value50   = 2131362446;
        public static final int value51   = 2131362620;
        public static final int value52   = 2131362626;
        public static final int value53   = 2131362627;
        public static final int value54   = 2131362628;
        public static final int value55   = 2131362789;
        public static final int value56   = 2131362790;
        public static final int value57   = 2131362890;
        public static final int value58   = 2131362957;
        public static final int value59   = 2131362958;
        public static final int value60   = 2131362959;
        public static final int value61   = 2131362960;
        public static final int value62   = 2131362964;
        public static final int value63   = 2131362966;
        public static final int value64   = 2131362967;
        public static final int value65   = 2131362968;
        public static final int value66   = 2131362970;
        public static final int value67   = 2131362971;
        public static final int value68   = 2131362995;
        public static final int value69   = 2131362999;
        public static final int value70   = 2131363176;
        public static final int value71   = 2131363178;
        public static final int value72   = 2131363179;
        public static final int value73   = 2131363182;
    }

    public static final class ItemResourceIds {
        public static final int value1   = 2131427396;
    }

    /**
     * Seven ascending ids. value2 and value3, value4 and value5, and value6 and value7 form
     * adjacent pairs.
     */
    public static final class Layout {
        public static final int value1   = 2131558576;
        public static final int value2   = 2131558752;
        public static final int value3   = 2131558753;
        public static final int value4   = 2131558760;
        public static final int value5   = 2131558761;
        public static final int value6   = 2131558765;
        public static final int value7   = 2131558766;
    }

    public static final class Style {
        public static final int value1   = 2131953025;
    }

    /**
     * This class is named String, so inside ResourceIds6 an unqualified String means this class.
     * Code added here must write java.lang.String for text. It holds seven ascending ids.
     */
    public static final class String {
        public static final int value1   = 2132017662;
        public static final int value2   = 2132017663;
        public static final int value3   = 2132017665;
        public static final int value4   = 2132017668;
        public static final int value5   = 2132017670;
        public static final int value6   = 2132018034;
        public static final int value7   = 2132018035;
    }

    /**
     * Holds two kinds of member. value1 to value41 are small ints from 0 to 11, with repeats.
     * value42 to value48 are int arrays of lengths 5, 7, 10, 3, 2, 12 and 2. The final modifier
     * fixes only each array reference, not its elements.
     */
    public static final class Styleable {
        public static final int value1   = 1;
        public static final int value2   = 0;
        public static final int value3   = 1;
        public static final int value4   = 2;
        public static final int value5   = 4;
        public static final int value6   = 3;
        public static final int value7   = 0;
        public static final int value8   = 2;
        public static final int value9   = 3;
        public static final int value10   = 4;
        public static final int value11   = 6;
        public static final int value12   = 5;
        public static final int value13   = 0;
        public static final int value14   = 2;
        public static final int value15   = 1;
        public static final int value16   = 3;
        public static final int value17   = 8;
        public static final int value18   = 5;
        public static final int value19   = 4;
        public static final int value20   = 6;
        public static final int value21   = 7;
        public static final int value22   = 9;
        public static final int value23   = 0;
        public static final int value24   = 2;
        public static final int value25   = 1;
        public static final int value26   = 0;
        public static final int value27   = 8;
        public static final int value28   = 1;
        public static final int value29   = 1;
        public static final int value30   = 0;
        public static final int value31   = 2;
        public static final int value32   = 3;
        public static final int value33   = 5;
        public static final int value34   = 4;
        public static final int value35   = 6;
        public static final int value36   = 7;
        public static final int value37   = 10;
        public static final int value38   = 9;
        public static final int value39   = 11;
        public static final int value40   = 0;
        public static final int value41   = 1;
        /**
         * The fourth entry equals Attr.value1. The last entry matches no other constant in this
         * class.
         */
        public static final int[] value42 = { 16843173, 16843551, 16844359, 2130968626, 2130969315 };
        /**
         * The first six entries equal Attr.value3 to Attr.value8 in order. The seventh lies
         * between Attr.value8 and Attr.value9 and has no Attr constant of its own.
         */
        public static final int[] value43 = { 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202 };
        /**
         * The last five entries equal Attr.value2, value9, value10, value11 and value12 in that
         * order. The first five match no other constant here.
         */
        public static final int[] value44 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156 };
        public static final int[] value45 = { 16842755, 16842960, 16842961 };
        /**
         * Holds the first and third entries of value45, in the same order.
         */
        public static final int[] value46 = { 16842755, 16842961 };
        public static final int[] value47 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        /**
         * Begins with the same entry as value42.
         */
        public static final int[] value48 = { 16843173, 16844052 };
    }
}
