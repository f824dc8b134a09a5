/*
 * Holds integer resource identifiers as static fields in nested classes grouped by resource type:
 * attributes, view ids, strings, a style, and attribute arrays with their index constants. Other
 * code reads these fields wherever an int id is expected. In Styleable, each index constant names
 * a position in attrs1 or attrs2, and those arrays repeat many Attr2 numbers as literals, so the
 * arrays and the Attr2 values must be kept in step by hand.
 */
package app.ui;

/** Resource identifiers, grouped by resource type. */
public final class LibraryResourceIds {
    /**
     * Field suffixes follow neither declaration order nor value order throughout: attr9 is
     * declared first, and attr47 jumps to 2130969917 although attr46 holds 2130969912.
     */
    public static final class Attr2 {
        public static final int attr9 = 2130969875;
        /**
         * attr1 and attr2 hold the same numbers as Styleable.attrs2[0] and attrs2[1], and the
         * array repeats those numbers rather than referring to these fields.
         */
        public static final int attr1 = 2130969422;
        public static final int attr2 = 2130969423;
        /**
         * attr3 equals Styleable.attrs1[2], the first entry after the two smaller numbers that
         * open that array.
         */
        public static final int attr3 = 2130969869;
        public static final int attr4 = 2130969870;
        public static final int attr6 = 2130969872;
        public static final int attr5 = 2130969871;
        public static final int attr7 = 2130969873;
        public static final int attr8 = 2130969874;
        public static final int attr10 = 2130969876;
        public static final int attr11 = 2130969877;
        public static final int attr12 = 2130969878;
        public static final int attr14 = 2130969880;
        public static final int attr13 = 2130969879;
        public static final int attr15 = 2130969881;
        public static final int attr16 = 2130969882;
        public static final int attr18 = 2130969884;
        public static final int attr17 = 2130969883;
        public static final int attr19 = 2130969885;
        public static final int attr24 = 2130969890;
        public static final int attr21 = 2130969887;
        public static final int attr20 = 2130969886;
        public static final int attr22 = 2130969888;
        public static final int attr23 = 2130969889;
        public static final int attr26 = 2130969892;
        public static final int attr25 = 2130969891;
        public static final int attr27 = 2130969893;
        public static final int attr29 = 2130969895;
        public static final int attr28 = 2130969894;
        public static final int attr30 = 2130969896;
        public static final int attr31 = 2130969897;
        /**
         * attr42 equals Styleable.attrs1[32], selected through attrs1_index32.
         */
        public static final int attr42 = 2130969908;
        public static final int attr35 = 2130969901;
        public static final int attr32 = 2130969898;
        public static final int attr33 = 2130969899;
        public static final int attr34 = 2130969900;
        public static final int attr36 = 2130969902;
        public static final int attr37 = 2130969903;
        public static final int attr39 = 2130969905;
        public static final int attr38 = 2130969904;
        public static final int attr40 = 2130969906;
        public static final int attr41 = 2130969907;
        /**
         * attr46 equals Styleable.attrs1[36], the last entry of that array, selected through
         * attrs1_index36.
         */
        public static final int attr46 = 2130969912;
        public static final int attr44 = 2130969910;
        public static final int attr43 = 2130969909;
        public static final int attr45 = 2130969911;
        /**
         * From attr47 on, the values lie above every number in Styleable.attrs1 and attrs2, so
         * these attributes have no index constant.
         */
        public static final int attr47 = 2130969917;
        public static final int attr49 = 2130969919;
        public static final int attr50 = 2130969920;
        public static final int attr51 = 2130969921;
        public static final int attr52 = 2130969922;
        public static final int attr53 = 2130969923;
        public static final int attr54 = 2130969924;
        public static final int attr55 = 2130969925;
        public static final int attr56 = 2130969926;
        public static final int attr57 = 2130969927;
        public static final int attr58 = 2130969928;
        public static final int attr48 = 2130969918;
    }

    /**
     * id1 to id5 have inline literals and are constant variables that switch case labels may use;
     * id6 receives its value only in the static block, so it is an ordinary static final field
     * that a case label cannot use.
     */
    public static final class Id2 {
        public static final int id1 = 2131361801;
        public static final int id2 = 2131361802;
        public static final int id3 = 2131361805;
        public static final int id4 = 2131361814;
        public static final int id6;
        public static final int id5 = 2131361817;

        static {
            // Any read of id6 first triggers initialization of Id2, so a reader always sees this
            // value rather than the default 0.
            id6 = 2131362910;
        }
    }

    public static final class String2 {
        public static final int string1 = 2131953015;
        /**
         * Assigned in the static block below rather than inline, so unlike string1 it is not a
         * constant variable and cannot be a case label.
         */
        public static final int string2;

        static {
            string2 = 2131953016;
        }
    }

    public static final class Style {
        public static final int style1 = 2132017611;
    }

    /** Attribute arrays and the indices of their entries. */
    public static final class Styleable {
        /**
         * Every attrs1_indexN field equals N, the position in attrs1 that it selects; attrs1 has
         * 37 entries, so the valid indices run from 0 to 36, and inserting or reordering array
         * entries would shift every later position these constants point to.
         */
        public static final int attrs1_index7;
        public static final int attrs1_index0;
        public static final int attrs1_index1;
        public static final int attrs1_index2;
        public static final int attrs1_index4;
        public static final int attrs1_index3;
        public static final int attrs1_index5;
        public static final int attrs1_index6;
        public static final int attrs1_index8;
        public static final int attrs1_index9;
        public static final int attrs1_index10;
        public static final int attrs1_index12;
        public static final int attrs1_index11;
        public static final int attrs1_index13;
        public static final int attrs1_index14;
        public static final int attrs1_index16;
        public static final int attrs1_index15;
        public static final int attrs1_index17;
        public static final int attrs1_index22;
        public static final int attrs1_index19;
        public static final int attrs1_index18;
        public static final int attrs1_index20;
        public static final int attrs1_index21;
        public static final int attrs1_index24;
        public static final int attrs1_index23;
        public static final int attrs1_index25;
        public static final int attrs1_index27;
        public static final int attrs1_index26;
        public static final int attrs1_index28;
        public static final int attrs1_index29;
        public static final int attrs1_index33;
        public static final int attrs1_index30;
        public static final int attrs1_index31;
        public static final int attrs1_index32;
        public static final int attrs1_index34;
        public static final int attrs1_index35;
        public static final int attrs1_index36;
        /**
         * attrs2 has two entries, which match Attr2.attr1 and Attr2.attr2 in that order.
         */
        public static final int attrs2_index0;
        public static final int attrs2_index1;
        /**
         * Both arrays are set in the same static block as the indices, so any read of a Styleable
         * field first runs that block and finds the arrays and indices already assigned.
         */
        public static final int[] attrs1;
        public static final int[] attrs2;

        static {
            attrs1_index7 = 7;
            attrs1_index0 = 0;
            attrs1_index1 = 1;
            attrs1_index2 = 2;
            attrs1_index4 = 4;
            attrs1_index3 = 3;
            attrs1_index5 = 5;
            attrs1_index6 = 6;
            attrs1_index8 = 8;
            attrs1_index9 = 9;
            attrs1_index10 = 10;
            attrs1_index12 = 12;
            attrs1_index11 = 11;
            attrs1_index13 = 13;
            attrs1_index14 = 14;
            attrs1_index16 = 16;
            attrs1_index15 = 15;
            attrs1_index17 = 17;
            attrs1_index22 = 22;
            attrs1_index19 = 19;
            attrs1_index18 = 18;
            attrs1_index20 = 20;
            attrs1_index21 = 21;
            attrs1_index24 = 24;
            attrs1_index23 = 23;
            attrs1_index25 = 25;
            attrs1_index27 = 27;
            attrs1_index26 = 26;
            attrs1_index28 = 28;
            attrs1_index29 = 29;
            attrs1_index33 = 33;
            attrs1_index30 = 30;
            attrs1_index31 = 31;
            attrs1_index32 = 32;
            attrs1_index34 = 34;
            attrs1_index35 = 35;
            attrs1_index36 = 36;
            attrs2_index0 = 0;
            attrs2_index1 = 1;
            // The first two entries are smaller numbers that Attr2 does not declare, and the rest
            // copy Attr2 values in ascending order. For example, attrs1_index13 = 13 selects
            // 2130969888, which is Attr2.attr22, while Attr2.attr20 (2130969886) sits just before
            // it at index 12.
            attrs1 = new int[]{16842986, 16842987, 2130969869, 2130969871, 2130969872, 2130969873, 2130969880,
                    2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969888, 2130969889,
                    2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897,
                    2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
                    2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912};
            // Shares no values with attrs1, so attrs2_index0 and attrs2_index1 apply only to this
            // array.
            attrs2 = new int[]{2130969422, 2130969423};
        }
    }
}
