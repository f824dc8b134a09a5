/*
 * Holds integer ids for app resources, grouped into nested classes by type, plus attribute-set
 * arrays and the index constants used to read them. Each literal equals the hex in its field name,
 * and the second byte of that hex picks the class: 04 Attr, 06 Color2, 07 Dimen, 08 Drawable2, 0a
 * Id, 0b Layout, 0d Raw, 13 Style, 14 Theme. Nothing here holds state or runs code. Literal static
 * final ints are compile-time constants, so Java copies them into the classes that use them, and
 * those classes must be recompiled after a value changes.
 */
package app.ui;

// Resource ids, each named by its hex value.
public final class ResourceIds5 {
    /**
     * Every entry except attr_7f040199 also appears as a literal inside a Styleable array, so
     * changing a value here means changing its copy there too.
     */
    public static final class Attr {
        /**
         * As an example of the naming rule, 0x7f000000 is 2130706432 and 0x040271 is 262769, and
         * the two sum to 2130969201.
         */
        public static final int attr_7f040271 = 2130969201;
        public static final int attr_7f040032 = 2130968626;
        public static final int attr_7f040199 = 2130968985;
        public static final int attr_7f04026a = 2130969194;
        public static final int attr_7f04026c = 2130969196;
        public static final int attr_7f04026e = 2130969198;
        public static final int attr_7f04026d = 2130969197;
        public static final int attr_7f04026f = 2130969199;
        public static final int attr_7f040270 = 2130969200;
        public static final int attr_7f040273 = 2130969203;
        public static final int attr_7f040274 = 2130969204;
        public static final int attr_7f040275 = 2130969205;
        /**
         * attr_7f0402fb through attr_7f040340 are the app entries of group_7f040340, at indices 1
         * to 6.
         */
        public static final int attr_7f0402fb = 2130969339;
        public static final int attr_7f0402e2 = 2130969314;
        public static final int attr_7f0402fc = 2130969340;
        public static final int attr_7f0402fd = 2130969341;
        public static final int attr_7f04033f = 2130969407;
        public static final int attr_7f040331 = 2130969393;
        public static final int attr_7f040340 = 2130969408;
        public static final int attr_7f04062c = 2130970156;
        public static final int attr_7f04055d = 2130969949;
    }

    /**
     * For example, 0x7f06036f is 2130706432 plus 393216 plus 879, which gives 2131100527.
     */
    public static final class Color2 {
        public static final int color_7f06036f = 2131100527;
        public static final int color_7f060370 = 2131100528;
        public static final int color_7f0603bb = 2131100603;
        public static final int color_7f0603be = 2131100606;
    }

    /**
     * Entries are in no numeric order, so dimen_7f070069 comes before dimen_7f070068; rely on
     * names, not positions.
     */
    public static final class Dimen {
        public static final int dimen_7f070392 = 2131166098;
        public static final int dimen_7f070064 = 2131165284;
        public static final int dimen_7f070065 = 2131165285;
        public static final int dimen_7f070066 = 2131165286;
        public static final int dimen_7f070067 = 2131165287;
        public static final int dimen_7f070069 = 2131165289;
        public static final int dimen_7f070068 = 2131165288;
        public static final int dimen_7f07006a = 2131165290;
        public static final int dimen_7f070391 = 2131166097;
        public static final int dimen_7f070393 = 2131166099;
        public static final int dimen_7f070394 = 2131166100;
        public static final int dimen_7f070395 = 2131166101;
        public static final int dimen_7f070397 = 2131166103;
        public static final int dimen_7f070396 = 2131166102;
        public static final int dimen_7f070398 = 2131166104;
        public static final int dimen_7f070399 = 2131166105;
        public static final int dimen_7f07039b = 2131166107;
        public static final int dimen_7f07039a = 2131166106;
        public static final int dimen_7f07039c = 2131166108;
        public static final int dimen_7f07039e = 2131166110;
        public static final int dimen_7f07039d = 2131166109;
        public static final int dimen_7f07039f = 2131166111;
    }

    /**
     * The entries form an unbroken run from 0x7f0803ed to 0x7f0803f8, twelve ids in all.
     */
    public static final class Drawable2 {
        public static final int drawable_7f0803f5 = 2131231733;
        public static final int drawable_7f0803ed = 2131231725;
        public static final int drawable_7f0803ee = 2131231726;
        public static final int drawable_7f0803ef = 2131231727;
        public static final int drawable_7f0803f0 = 2131231728;
        public static final int drawable_7f0803f2 = 2131231730;
        public static final int drawable_7f0803f1 = 2131231729;
        public static final int drawable_7f0803f3 = 2131231731;
        public static final int drawable_7f0803f4 = 2131231732;
        public static final int drawable_7f0803f6 = 2131231734;
        public static final int drawable_7f0803f7 = 2131231735;
        public static final int drawable_7f0803f8 = 2131231736;
    }

    public static final class Id {
        public static final int id_7f0a0100 = 2131362048;
        public static final int id_7f0a0051 = 2131361873;
        public static final int id_7f0a0053 = 2131361875;
        public static final int id_7f0a0055 = 2131361877;
        public static final int id_7f0a005c = 2131361884;
        public static final int id_7f0a007c = 2131361916;
        public static final int id_7f0a005d = 2131361885;
        public static final int id_7f0a00ad = 2131361965;
        public static final int id_7f0a00ae = 2131361966;
        public static final int id_7f0a01a7 = 2131362215;
        public static final int id_7f0a01e8 = 2131362280;
        /**
         * Alone among these, this entry copies R.id.dialog_title_text_view instead of a literal,
         * so its value is whatever that generated field holds rather than a number fixed in this
         * file.
         */
        public static final int id_7f0a01f7 = R.id.dialog_title_text_view;
        public static final int id_7f0a0227 = 2131362343;
        public static final int id_7f0a021e = 2131362334;
        public static final int id_7f0a0243 = 2131362371;
        public static final int id_7f0a0252 = 2131362386;
        public static final int id_7f0a028d = 2131362445;
        public static final int id_7f0a0286 = 2131362438;
        public static final int id_7f0a028e = 2131362446;
        public static final int id_7f0a0344 = 2131362628;
        public static final int id_7f0a033c = 2131362620;
        public static final int id_7f0a033b = 2131362619;
        public static final int id_7f0a0342 = 2131362626;
        public static final int id_7f0a0343 = 2131362627;
        public static final int id_7f0a03e5 = 2131362789;
        public static final int id_7f0a03e1 = 2131362785;
        public static final int id_7f0a03e6 = 2131362790;
        public static final int id_7f0a0496 = 2131362966;
        public static final int id_7f0a0460 = 2131362912;
        public static final int id_7f0a0497 = 2131362967;
        public static final int id_7f0a0498 = 2131362968;
        public static final int id_7f0a04b7 = 2131362999;
        public static final int id_7f0a049a = 2131362970;
        public static final int id_7f0a049b = 2131362971;
        public static final int id_7f0a04b3 = 2131362995;
        public static final int id_7f0a04cb = 2131363019;
    }

    /**
     * The literal 2131427396 is 0x7f0b0044, matching the field name.
     */
    public static final class Layout {
        public static final int layout_7f0b0044 = 2131427396;
    }

    /**
     * For example, 0x7f0d0160 is 2130706432 plus 851968 plus 352, which gives 2131558752.
     */
    public static final class Raw {
        public static final int raw_7f0d0160 = 2131558752;
        public static final int raw_7f0d0161 = 2131558753;
        public static final int raw_7f0d0168 = 2131558760;
        public static final int raw_7f0d0169 = 2131558761;
        public static final int raw_7f0d016e = 2131558766;
        public static final int raw_7f0d016d = 2131558765;
    }

    /**
     * Style ids use type byte 0x13 and are kept apart from Theme, whose ids use 0x14.
     */
    public static final class Style {
        public static final int style_7f130581 = 2131953025;
    }

    public static final class Theme {
        public static final int theme_7f1401fe = 2132017662;
        public static final int theme_7f1401ff = 2132017663;
        public static final int theme_7f140201 = 2132017665;
        public static final int theme_7f140204 = 2132017668;
        public static final int theme_7f140372 = 2132018034;
        public static final int theme_7f140206 = 2132017670;
        public static final int theme_7f140373 = 2132018035;
        public static final int theme_7f1404a9 = 2132018345;
    }

    // Attribute sets, each named by its last attribute id, and the index of each attribute within its set.
    public static final class Styleable {
        /**
         * Each index constant gives an attribute's position within the array named by the first
         * hex part of its name. For example, group_7f04055d_7f04055d is 1 because 2130969949,
         * which is 0x7f04055d, is the second entry of group_7f04055d.
         */
        public static final int group_7f04055d_7f04055d = 1;
        /**
         * group_7f0402e3 starts with three platform ids from the 0x0101 range, 010101a5, 0101031f
         * and 01010647, at indices 0 to 2. The app ids 7f040032 and 7f0402e3 follow at 3 and 4.
         */
        public static final int group_7f0402e3_010101a5 = 0;
        public static final int group_7f0402e3_0101031f = 1;
        public static final int group_7f0402e3_01010647 = 2;
        public static final int group_7f0402e3_7f0402e3 = 4;
        public static final int group_7f0402e3_7f040032 = 3;
        public static final int group_7f04055d_7f0402e2 = 0;
        /**
         * 16842931, which is 0x010100b3, is the only platform id in group_7f040340, so its six app
         * ids start at index 1.
         */
        public static final int group_7f040340_010100b3 = 0;
        public static final int group_7f040340_7f0402fb = 1;
        public static final int group_7f040340_7f0402fd = 3;
        public static final int group_7f040340_7f0402fc = 2;
        public static final int group_7f040340_7f040331 = 4;
        public static final int group_7f040340_7f04033f = 5;
        public static final int group_7f040340_7f040340 = 6;
        /**
         * group_7f040272 holds seven consecutive app ids, 0x7f04026c to 0x7f040272, so its indices
         * run 0 to 6 in hex order even though these constants are declared out of order.
         */
        public static final int group_7f040272_7f04026c = 0;
        public static final int group_7f040272_7f040271 = 5;
        public static final int group_7f040272_7f04026e = 2;
        public static final int group_7f040272_7f04026d = 1;
        public static final int group_7f040272_7f04026f = 3;
        public static final int group_7f040272_7f040270 = 4;
        public static final int group_7f040272_7f040272 = 6;
        /**
         * group_7f04062c holds five platform ids at indices 0 to 4 and five app ids at 5 to 9,
         * each at its rank in ascending numeric order.
         */
        public static final int group_7f04062c_01010532 = 0;
        public static final int group_7f04062c_0101053f = 2;
        public static final int group_7f04062c_01010533 = 1;
        public static final int group_7f04062c_0101056f = 3;
        public static final int group_7f04062c_01010570 = 4;
        /**
         * The group_01010513 constants are spread through this class, and its twelve platform ids
         * take indices 0 to 11 in ascending order; 010101a3, which is 16843171, sits at 4.
         */
        public static final int group_01010513_010101a3 = 4;
        public static final int group_7f04062c_7f040275 = 8;
        public static final int group_7f04062c_7f04026a = 5;
        public static final int group_7f04062c_7f040273 = 6;
        public static final int group_7f04062c_7f040274 = 7;
        public static final int group_7f04062c_7f04062c = 9;
        public static final int group_01010513_0101019e = 1;
        public static final int group_01010513_0101019d = 0;
        public static final int group_01010513_010101a1 = 2;
        public static final int group_01010513_010101a2 = 3;
        public static final int group_01010513_01010510 = 8;
        public static final int group_01010513_01010201 = 6;
        public static final int group_01010513_010101a4 = 5;
        public static final int group_01010513_0101020b = 7;
        public static final int group_01010513_01010511 = 9;
        public static final int group_01010513_01010513 = 11;
        /**
         * The id 16843173, which is 0x010101a5, sits at index 0 both here and in group_7f0402e3,
         * so one attribute can belong to several sets.
         */
        public static final int group_01010514_010101a5 = 0;
        public static final int group_01010514_01010514 = 1;
        public static final int group_01010513_01010512 = 10;
        /**
         * Each array lists its ids in ascending numeric order, with platform 0x0101 ids before app
         * 0x7f ids. Each array is one longer than its largest index constant, so inserting or
         * moving an entry shifts positions, and every matching index constant must change with it.
         */
        public static final int[] group_7f0402e3 = {16843173, 16843551, 16844359, 2130968626, 2130969315};
        /**
         * The last element of each array is the id in its name; here 2130969949 is 0x7f04055d.
         */
        public static final int[] group_7f04055d = {2130969314, 2130969949};
        public static final int[] group_7f040340 = {16842931, 2130969339, 2130969340, 2130969341, 2130969393,
                2130969407, 2130969408};
        public static final int[] group_7f040272 = {2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
                2130969201, 2130969202};
        public static final int[] group_7f04062c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194,
                2130969203, 2130969204, 2130969205, 2130970156};
        /**
         * The twelve entries are all platform ids, none from the app's 0x7f range.
         */
        public static final int[] group_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] group_01010514 = {16843173, 16844052};
    }
}
