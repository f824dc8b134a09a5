/*
 * Holds integer resource identifiers as static fields grouped by resource type in nested classes:
 * attributes, colors, dimensions, drawables, view ids, an integer, layouts, strings, styles, and
 * attribute arrays with their index constants. The classes hold data only. The one link between
 * them is that StyleableAttribute6's arrays repeat numbers also declared in Attr, and each index
 * constant gives a position in one of those arrays. Fields with inline literals are constant
 * variables usable as switch case labels; fields set in static blocks get their values when their
 * class is initialized.
 */
package app.ui;

/** Resource identifiers, grouped by resource type. */
public final class ResourceIds18 {
    /**
     * Suffix numbers do not follow declaration order: attr9 (2130969194) is declared first, and
     * its value falls between attr8 (2130969153) and attr10 (2130969196).
     */
    public static final class Attr {
        public static final int attr9 = 2130969194;
        public static final int attr1 = 2130968626;
        public static final int attr2 = 2130968982;
        public static final int attr3 = 2130968985;
        public static final int attr4 = 2130969149;
        public static final int attr6 = 2130969151;
        public static final int attr5 = 2130969150;
        public static final int attr7 = 2130969152;
        public static final int attr8 = 2130969153;
        public static final int attr10 = 2130969196;
        public static final int attr11 = 2130969197;
        public static final int attr12 = 2130969198;
        public static final int attr14 = 2130969200;
        public static final int attr13 = 2130969199;
        public static final int attr15 = 2130969201;
        public static final int attr16 = 2130969203;
        public static final int attr18 = 2130969205;
        public static final int attr17 = 2130969204;
        /**
         * attr19 equals StyleableAttribute6.attrs2[0], and attrs2[1] equals attr32.
         */
        public static final int attr19 = 2130969314;
        public static final int attr24 = 2130969393;
        public static final int attr21 = 2130969339;
        public static final int attr20 = 2130969337;
        public static final int attr22 = 2130969340;
        public static final int attr23 = 2130969341;
        public static final int attr26 = 2130969408;
        public static final int attr25 = 2130969407;
        /**
         * attr27 equals attrs9[1], so attrs9_index1 selects this value even though attrs9 begins
         * with attr2.
         */
        public static final int attr27 = 2130969426;
        public static final int attr29 = 2130969765;
        public static final int attr28 = 2130969764;
        /**
         * attr30 and attr31 are the last two entries of attrs8, reached through attrs8_index10 and
         * attrs8_index11.
         */
        public static final int attr30 = 2130969855;
        public static final int attr31 = 2130969929;
        public static final int attr32 = 2130969949;
        /**
         * attr33 is the last entry of attrs5, reached through attrs5_index9.
         */
        public static final int attr33 = 2130970156;
    }

    /**
     * color5 and color6 are declared out of suffix order, but their values follow the suffix:
     * color5 is 2131100668 and color6 is 2131100669.
     */
    public static final class Color {
        public static final int color1 = 2131100527;
        public static final int color2 = 2131100528;
        public static final int color3 = 2131100603;
        public static final int color4 = 2131100606;
        public static final int color6 = 2131100669;
        public static final int color5 = 2131100668;
        public static final int color7 = 2131100670;
        public static final int color8 = 2131100671;
    }

    /**
     * Suffix order matches value order even where declaration order does not; for example, dimen9
     * is declared first, but its value 2131165398 lies between dimen8 and dimen10.
     */
    public static final class Dimen {
        public static final int dimen9 = 2131165398;
        public static final int dimen1 = 2131165284;
        public static final int dimen2 = 2131165285;
        public static final int dimen3 = 2131165286;
        public static final int dimen4 = 2131165287;
        public static final int dimen6 = 2131165289;
        public static final int dimen5 = 2131165288;
        public static final int dimen7 = 2131165290;
        public static final int dimen8 = 2131165397;
        public static final int dimen10 = 2131165399;
        public static final int dimen11 = 2131165414;
        public static final int dimen12 = 2131165415;
        public static final int dimen14 = 2131166097;
        public static final int dimen13 = 2131165416;
        public static final int dimen15 = 2131166098;
        public static final int dimen16 = 2131166099;
        public static final int dimen18 = 2131166101;
        public static final int dimen17 = 2131166100;
        public static final int dimen19 = 2131166102;
        public static final int dimen24 = 2131166107;
        public static final int dimen21 = 2131166104;
        public static final int dimen20 = 2131166103;
        public static final int dimen22 = 2131166105;
        public static final int dimen23 = 2131166106;
        public static final int dimen26 = 2131166109;
        public static final int dimen25 = 2131166108;
        public static final int dimen27 = 2131166110;
        public static final int dimen28 = 2131166111;
    }

    /**
     * drawable1 to drawable12 hold the consecutive values 2131231725 to 2131231736 in suffix
     * order.
     */
    public static final class Drawable {
        public static final int drawable9 = 2131231733;
        public static final int drawable1 = 2131231725;
        public static final int drawable2 = 2131231726;
        public static final int drawable3 = 2131231727;
        public static final int drawable4 = 2131231728;
        public static final int drawable6 = 2131231730;
        public static final int drawable5 = 2131231729;
        public static final int drawable7 = 2131231731;
        public static final int drawable8 = 2131231732;
        public static final int drawable10 = 2131231734;
        public static final int drawable11 = 2131231735;
        public static final int drawable12 = 2131231736;
    }

    /**
     * id25, id30 and id41 have no inline value and get theirs in the static block, so unlike the
     * other ids they cannot appear as switch case labels.
     */
    public static final class Id {
        public static final int id9 = 2131362048;
        public static final int id1 = 2131361873;
        public static final int id2 = 2131361875;
        public static final int id3 = 2131361877;
        public static final int id4 = 2131361884;
        public static final int id6 = 2131361916;
        public static final int id5 = 2131361885;
        public static final int id7 = 2131361965;
        public static final int id8 = 2131361966;
        public static final int id10 = 2131362215;
        public static final int id11 = 2131362280;
        public static final int id12 = 2131362334;
        public static final int id14 = 2131362371;
        public static final int id13 = 2131362343;
        public static final int id15 = 2131362386;
        public static final int id16 = 2131362387;
        public static final int id18 = 2131362445;
        public static final int id17 = 2131362438;
        public static final int id19 = 2131362446;
        public static final int id24 = 2131362628;
        public static final int id21 = 2131362620;
        public static final int id20 = 2131362619;
        public static final int id22 = 2131362626;
        public static final int id23 = 2131362627;
        public static final int id26 = 2131362785;
        public static final int id25;
        public static final int id27 = 2131362789;
        public static final int id29 = 2131362912;
        public static final int id28 = 2131362790;
        public static final int id30;
        public static final int id31 = 2131362944;
        public static final int id35 = 2131362968;
        public static final int id32 = 2131362945;
        public static final int id33 = 2131362966;
        public static final int id34 = 2131362967;
        public static final int id36 = 2131362970;
        public static final int id37 = 2131362971;
        public static final int id39 = 2131362999;
        public static final int id38 = 2131362995;
        public static final int id40 = 2131363019;
        public static final int id41;

        static {
            // Reading any of these three fields first triggers initialization of Id, so callers
            // always see the assigned values, never the default 0.
            id25 = 2131362704;
            id30 = 2131362943;
            id41 = 2131363095;
        }
    }

    public static final class Integer2 {
        public static final int integer1 = 2131427396;
    }

    /**
     * layout1 to layout6 are constant variables; layout7 and layout8 are assigned in the static
     * block, so they are not.
     */
    public static final class Layout {
        public static final int layout1 = 2131558752;
        public static final int layout2 = 2131558753;
        public static final int layout3 = 2131558760;
        public static final int layout4 = 2131558761;
        public static final int layout6 = 2131558766;
        public static final int layout5 = 2131558765;
        public static final int layout7;
        public static final int layout8;

        static {
            layout7 = 2131558860;
            layout8 = 2131558861;
        }
    }

    /**
     * Only string1 has an inline value; string2 to string6 are assigned in the static block, where
     * string6 (2131953218) is written before string5 (2131953217).
     */
    public static final class String2 {
        public static final int string1 = 2131953025;
        public static final int string2;
        public static final int string3;
        public static final int string4;
        public static final int string6;
        public static final int string5;

        static {
            string2 = 2131953214;
            string3 = 2131953215;
            string4 = 2131953216;
            string6 = 2131953218;
            string5 = 2131953217;
        }
    }

    /**
     * Suffix order follows value order: style5 is 2132017670, below style6 at 2132018034, although
     * style6 is declared first.
     */
    public static final class Style2 {
        public static final int style1 = 2132017662;
        public static final int style2 = 2132017663;
        public static final int style3 = 2132017665;
        public static final int style4 = 2132017668;
        public static final int style6 = 2132018034;
        public static final int style5 = 2132017670;
        public static final int style7 = 2132018035;
        public static final int style8 = 2132018345;
    }

    /** Attribute arrays and the indices of their entries. */
    public static final class StyleableAttribute6 {
        /**
         * Every attrsK_indexN field equals N and is meant for attrsK only, because the same number
         * picks a different attribute in another array: attrs2_index1 selects Attr.attr32 in
         * attrs2, while attrs9_index1 selects Attr.attr27 in attrs9.
         */
        public static final int attrs2_index1 = 1;
        public static final int attrs1_index0 = 0;
        public static final int attrs1_index1 = 1;
        public static final int attrs1_index2 = 2;
        public static final int attrs1_index4 = 4;
        /**
         * attrs1_index3 selects 2130968626, which is the value of Attr.attr1.
         */
        public static final int attrs1_index3 = 3;
        public static final int attrs2_index0 = 0;
        /**
         * attrs3 has seven entries with indices 0 to 6; from index 1 on they are Attr.attr21,
         * attr22, attr23, attr24, attr25 and attr26, in that order.
         */
        public static final int attrs3_index0 = 0;
        public static final int attrs3_index1 = 1;
        public static final int attrs3_index3 = 3;
        public static final int attrs3_index2 = 2;
        public static final int attrs3_index4 = 4;
        public static final int attrs3_index5 = 5;
        public static final int attrs3_index6 = 6;
        /**
         * attrs4_index0 to attrs4_index5 select Attr.attr10 to Attr.attr15, and index 6 selects
         * 2130969202, a number Attr does not declare.
         */
        public static final int attrs4_index0 = 0;
        public static final int attrs4_index5 = 5;
        public static final int attrs4_index2 = 2;
        public static final int attrs4_index1 = 1;
        public static final int attrs4_index3 = 3;
        public static final int attrs4_index4 = 4;
        public static final int attrs4_index6 = 6;
        /**
         * attrs5 has ten entries, and each has a constant; index 5 selects Attr.attr9 and index 9
         * selects the last entry, Attr.attr33.
         */
        public static final int attrs5_index0 = 0;
        public static final int attrs5_index2 = 2;
        public static final int attrs5_index1 = 1;
        public static final int attrs5_index3 = 3;
        public static final int attrs5_index4 = 4;
        /**
         * Belongs to attrs6 even though it is declared among the attrs5 constants.
         */
        public static final int attrs6_index4 = 4;
        public static final int attrs5_index8 = 8;
        public static final int attrs5_index5 = 5;
        public static final int attrs5_index6 = 6;
        public static final int attrs5_index7 = 7;
        public static final int attrs5_index9 = 9;
        /**
         * attrs6 has twelve entries, so its indices run from 0 to 11; attrs6_index10 is declared
         * further down, after attrs8_index8.
         */
        public static final int attrs6_index1 = 1;
        public static final int attrs6_index0 = 0;
        public static final int attrs6_index2 = 2;
        public static final int attrs6_index3 = 3;
        public static final int attrs6_index8 = 8;
        public static final int attrs6_index6 = 6;
        public static final int attrs6_index5 = 5;
        public static final int attrs6_index7 = 7;
        public static final int attrs6_index9 = 9;
        public static final int attrs6_index11 = 11;
        /**
         * attrs7 shares its first value, 16843173, with attrs1[0], but each array has its own
         * index constants.
         */
        public static final int attrs7_index0 = 0;
        public static final int attrs7_index1 = 1;
        /**
         * attrs8 has twelve entries; indices 3 to 7 select Attr.attr4 through Attr.attr8, and
         * attrs8_index9 and attrs8_index10 are declared below, after the attrs9 fields.
         */
        public static final int attrs8_index0 = 0;
        public static final int attrs8_index1 = 1;
        public static final int attrs8_index2 = 2;
        public static final int attrs8_index3 = 3;
        public static final int attrs8_index4 = 4;
        public static final int attrs8_index6 = 6;
        public static final int attrs8_index5 = 5;
        public static final int attrs8_index7 = 7;
        public static final int attrs8_index8 = 8;
        public static final int attrs6_index10 = 10;
        public static final int attrs8_index11 = 11;
        /**
         * The three attrs9 indices are assigned in the static block rather than inline, so unlike
         * the other index fields they are not constant variables and cannot serve as switch case
         * labels.
         */
        public static final int attrs9_index0;
        public static final int attrs9_index1;
        public static final int attrs9_index2;
        public static final int attrs8_index9 = 9;
        public static final int attrs8_index10 = 10;
        public static final int[] attrs1;
        public static final int[] attrs2;
        public static final int[] attrs3;
        public static final int[] attrs4;
        public static final int[] attrs5;
        public static final int[] attrs6;
        public static final int[] attrs7;
        public static final int[] attrs8;
        public static final int[] attrs9;

        static {
            attrs9_index0 = 0;
            attrs9_index1 = 1;
            attrs9_index2 = 2;
            // Each array is built when StyleableAttribute6 is first initialized. Many entries
            // repeat Attr values as literals instead of referring to the fields, so a change to an
            // Attr value must be copied into these arrays by hand.
            attrs1 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969315};
            attrs2 = new int[]{2130969314, 2130969949};
            // attrs3 opens with one smaller number, followed by six Attr values in suffix order,
            // which matches attrs3_index0 through attrs3_index6.
            attrs3 = new int[]{16842931, 2130969339, 2130969340, 2130969341, 2130969393, 2130969407, 2130969408};
            attrs4 = new int[]{2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
            // attrs5_index5 selects 2130969194, which is Attr.attr9, and the four entries after it
            // are attr16, attr17, attr18 and attr33.
            attrs5 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204,
                    2130969205, 2130970156};
            attrs6 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            attrs7 = new int[]{16843173, 16844052};
            // attrs8_index8 selects 2130969337, which is Attr.attr20, and attrs8_index9 selects
            // 2130969764, which is Attr.attr28.
            attrs8 = new int[]{16842948, 16842987, 16842993, 2130969149, 2130969150, 2130969151, 2130969152,
                    2130969153, 2130969337, 2130969764, 2130969855, 2130969929};
            // attrs9 lists Attr.attr2, attr27 and attr29 in that order, which is why attrs9_index1
            // maps to attr27.
            attrs9 = new int[]{2130968982, 2130969426, 2130969765};
        }
    }
}
