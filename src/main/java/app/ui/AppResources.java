/*
 * Constant tables of integer resource ids, with one nested holder per resource kind, plus
 * StyleableRes, whose int arrays list attribute ids and whose attrIndex constants are positions
 * inside such arrays. Every int field is a compile-time constant, so Java copies its value into
 * each class that reads it. After changing a value, recompile every user, or that user keeps the
 * old number. Ids match only by value, and the numeric suffixes in field names carry no order:
 * dimenId13 holds 2131166103 while dimenId14 holds 2131166102.
 */
package app.ui;

public final class AppResources {

    public static final class AnimRes {

        public static final int animId1 = 2130772006;
    }

    /**
     * Each value here also appears as a literal in a StyleableRes array, and that array holds its
     * own copy, so changing an id here does not update the array.
     */
    public static final class AttrRes {
        public static final int attrId1 = 2130969203;
        public static final int attrId10 = 2130969204;
        public static final int attrId11 = 2130969205;
        public static final int attrId12 = 2130970156;
        public static final int attrId2 = 2130968626;
        public static final int attrId3 = 2130969194;
        public static final int attrId4 = 2130969196;
        public static final int attrId5 = 2130969197;
        public static final int attrId6 = 2130969199;
        public static final int attrId7 = 2130969198;
        public static final int attrId8 = 2130969200;
        public static final int attrId9 = 2130969201;
    }

    /**
     * colorId3 and colorId4 differ by 3, so these ids are not consecutive and must be looked up by
     * name rather than computed from a neighbour.
     */
    public static final class ColorRes {
        public static final int colorId1 = 2131100527;
        public static final int colorId2 = 2131100528;
        public static final int colorId3 = 2131100603;
        public static final int colorId4 = 2131100606;
    }

    /**
     * The values fall into two groups. dimenId2 to dimenId8 are consecutive from 2131165284. The
     * rest lie between 2131166097 and 2131166111, with some neighbours swapped: dimenId17 is at
     * …107 and dimenId18 at …106. Look these ids up by name, never by arithmetic.
     */
    public static final class DimenRes {
        public static final int dimenId1 = 2131166098;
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
        public static final int dimenId2 = 2131165284;
        public static final int dimenId20 = 2131166110;
        public static final int dimenId21 = 2131166109;
        public static final int dimenId22 = 2131166111;
        public static final int dimenId3 = 2131165285;
        public static final int dimenId4 = 2131165286;
        public static final int dimenId5 = 2131165287;
        public static final int dimenId6 = 2131165288;
        public static final int dimenId7 = 2131165289;
        public static final int dimenId8 = 2131165290;
        public static final int dimenId9 = 2131166097;
    }

    /**
     * drawableId2 to drawableId12 span 2131231725 to 2131231736, but drawableId1, at 2131231733,
     * falls between drawableId9 and drawableId10, and drawableId6 and drawableId7 are swapped by
     * value.
     */
    public static final class DrawableRes {
        public static final int drawableId1 = 2131231733;
        public static final int drawableId10 = 2131231734;
        public static final int drawableId11 = 2131231735;
        public static final int drawableId12 = 2131231736;
        public static final int drawableId2 = 2131231725;
        public static final int drawableId3 = 2131231726;
        public static final int drawableId4 = 2131231727;
        public static final int drawableId5 = 2131231728;
        public static final int drawableId6 = 2131231730;
        public static final int drawableId7 = 2131231729;
        public static final int drawableId8 = 2131231731;
        public static final int drawableId9 = 2131231732;
    }

    /**
     * Fields are listed in string order of their names (id1, then id10 to id19, then id2), as in
     * every holder here, so source position says nothing about value: id32 holds 2131362172 while
     * its neighbours id31 and id33 hold 2131361854 and 2131361875.
     */
    public static final class IdRes {
        public static final int id1 = 2131361832;
        public static final int id10 = 2131361833;
        public static final int id11 = 2131361834;
        public static final int id12 = 2131361835;
        public static final int id13 = 2131361837;
        public static final int id14 = 2131361836;
        public static final int id15 = 2131361838;
        public static final int id16 = 2131361839;
        public static final int id17 = 2131361841;
        public static final int id18 = 2131361840;
        public static final int id19 = 2131361842;
        public static final int id2 = 2131361824;
        public static final int id20 = 2131361847;
        public static final int id21 = 2131361844;
        public static final int id22 = 2131361843;
        public static final int id23 = 2131361845;
        public static final int id24 = 2131361846;
        public static final int id25 = 2131361849;
        public static final int id26 = 2131361848;
        public static final int id27 = 2131361850;
        public static final int id28 = 2131361852;
        public static final int id29 = 2131361851;
        public static final int id3 = 2131361825;
        public static final int id30 = 2131361853;
        public static final int id31 = 2131361854;
        public static final int id32 = 2131362172;
        public static final int id33 = 2131361875;
        public static final int id34 = 2131361855;
        public static final int id35 = 2131361856;
        public static final int id36 = 2131361873;
        public static final int id37 = 2131361877;
        public static final int id38 = 2131361884;
        public static final int id39 = 2131361916;
        public static final int id4 = 2131361826;
        public static final int id40 = 2131361885;
        public static final int id41 = 2131361965;
        public static final int id42 = 2131362048;
        public static final int id43 = 2131362343;
        public static final int id44 = 2131362285;
        public static final int id45 = 2131362280;
        public static final int id46 = 2131362334;
        public static final int id47 = 2131362371;
        public static final int id48 = 2131362445;
        public static final int id49 = 2131362446;
        public static final int id5 = 2131361827;
        public static final int id50 = 2131362620;
        public static final int id51 = 2131362626;
        public static final int id52 = 2131362627;
        public static final int id53 = 2131362628;
        public static final int id54 = 2131362789;
        public static final int id55 = 2131362790;
        public static final int id56 = 2131362957;
        public static final int id57 = 2131362958;
        public static final int id58 = 2131362960;
        public static final int id59 = 2131362959;
        public static final int id6 = 2131361829;
        public static final int id60 = 2131362964;
        public static final int id61 = 2131362966;
        public static final int id62 = 2131362386;
        public static final int id63 = 2131362970;
        public static final int id64 = 2131362971;
        public static final int id65 = 2131362995;
        public static final int id66 = 2131362999;
        public static final int id67 = 2131363182;
        public static final int id68 = 2131362967;
        public static final int id69 = 2131362968;
        public static final int id7 = 2131361828;
        public static final int id8 = 2131361830;
        public static final int id9 = 2131361831;
    }

    public static final class LayoutRes {

        public static final int layoutId1 = 2131427396;
    }

    /**
     * menuId5 (…765) and menuId6 (…761) are out of value order, and menuId1 lies well apart at
     * 2131558576.
     */
    public static final class MenuRes {
        public static final int menuId1 = 2131558576;
        public static final int menuId2 = 2131558752;
        public static final int menuId3 = 2131558753;
        public static final int menuId4 = 2131558760;
        public static final int menuId5 = 2131558765;
        public static final int menuId6 = 2131558761;
        public static final int menuId7 = 2131558766;
    }

    public static final class StringRes {
        public static final int stringId1 = 2131953025;
    }

    /**
     * styleId5 and styleId7 (2132018034 and 2132018035) sit apart from the values of styleId1 to
     * styleId6, even though their names interleave with that run.
     */
    public static final class StyleRes {
        public static final int styleId1 = 2132017662;
        public static final int styleId2 = 2132017663;
        public static final int styleId3 = 2132017665;
        public static final int styleId4 = 2132017668;
        public static final int styleId5 = 2132018034;
        public static final int styleId6 = 2132017670;
        public static final int styleId7 = 2132018035;
    }

    /**
     * Pairs attribute-id arrays with positions into them. Each styleableArray lists its ids in
     * ascending value order. An attrIndex is usable only with an array longer than it: indexes
     * range from 0 to 11, so attrIndex37 (10) and attrIndex39 (11) fit only styleableArrayF.
     * Values repeat (0 appears seven times) because each index belongs to its own array.
     */
    public static final class StyleableRes {
        public static final int attrIndex1 = 1;
        public static final int attrIndex10 = 4;
        public static final int attrIndex11 = 6;
        public static final int attrIndex12 = 5;
        public static final int attrIndex13 = 0;
        public static final int attrIndex14 = 2;
        public static final int attrIndex15 = 1;
        public static final int attrIndex16 = 3;
        public static final int attrIndex17 = 8;
        public static final int attrIndex18 = 5;
        public static final int attrIndex19 = 4;
        public static final int attrIndex2 = 0;
        public static final int attrIndex20 = 6;
        public static final int attrIndex21 = 7;
        public static final int attrIndex22 = 9;
        public static final int attrIndex23 = 0;
        public static final int attrIndex24 = 2;
        public static final int attrIndex25 = 1;
        public static final int attrIndex26 = 0;
        public static final int attrIndex27 = 8;
        public static final int attrIndex28 = 1;
        public static final int attrIndex29 = 1;
        public static final int attrIndex3 = 1;
        public static final int attrIndex30 = 0;
        public static final int attrIndex31 = 2;
        public static final int attrIndex32 = 3;
        public static final int attrIndex33 = 5;
        public static final int attrIndex34 = 4;
        public static final int attrIndex35 = 6;
        public static final int attrIndex36 = 7;
        public static final int attrIndex37 = 10;
        public static final int attrIndex38 = 9;
        public static final int attrIndex39 = 11;
        public static final int attrIndex4 = 2;
        public static final int attrIndex40 = 0;
        public static final int attrIndex41 = 1;
        public static final int attrIndex5 = 4;
        public static final int attrIndex6 = 3;
        public static final int attrIndex7 = 0;
        public static final int attrIndex8 = 2;
        public static final int attrIndex9 = 3;
        /**
         * Elements 0 to 2 are ids with no field in this class, element 3 equals AttrRes.attrId2,
         * and element 4 (2130969315) has no AttrRes field.
         */
        public static final int[] styleableArrayA = {16843173, 16843551, 16844359, 2130968626, 2130969315};
        /**
         * Elements 0 to 5 equal attrId4, attrId5, attrId7, attrId6, attrId8 and attrId9 in that
         * order, while element 6 (2130969202) has no AttrRes field.
         */
        public static final int[] styleableArrayB = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
        /**
         * From index 5 on, the entries equal attrId3, attrId1, attrId10, attrId11 and attrId12, so
         * indexes 5 to 9 used with this array select those attributes.
         */
        public static final int[] styleableArrayC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};
        public static final int[] styleableArrayD = {16842755, 16842960, 16842961};
        /**
         * This array is styleableArrayD without its middle element, so 16842961 sits at index 2 in
         * D but at index 1 here, and an attrIndex meant for one array cannot be reused on the
         * other.
         */
        public static final int[] styleableArrayE = {16842755, 16842961};
        /**
         * This is the only 12-element array, and therefore the only one valid for indexes 10 and
         * 11.
         */
        public static final int[] styleableArrayF = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first id, 16843173, is also the first id of styleableArrayA, at index 0 in both.
         */
        public static final int[] styleableArrayG = {16843173, 16844052};
    }
}
