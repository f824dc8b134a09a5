/*
 * Integer resource constants grouped by kind in nested classes: ids, layouts, dimensions, strings,
 * a style, drawables, colors, attributes, an integer, and six styleable arrays with index fields.
 * Inside this class the nested String and Integer shadow java.lang.String and java.lang.Integer,
 * so any code added here must name those library types in full. The int fields are compile-time
 * constants and are copied into the classes that use them, so those classes need recompiling when
 * a value changes; the arrays are read at run time.
 */
package app.ui;

public final class ResourceIds16 {

    /**
     * Fields id0 to id30, together with id33 and id34, cover 0x7f0a0020 through 0x7f0a0040 once
     * each, 33 values in all; every remaining id has a higher value.
     */
    public static final class Id {
        /**
         * Field numbers do not follow value order: id0 is 0x7f0a0028, which falls between id8 and
         * id9.
         */
        public static final int id0 = 0x7f0a0028;
        public static final int id1 = 0x7f0a0020;
        public static final int id2 = 0x7f0a0021;
        public static final int id3 = 0x7f0a0022;
        public static final int id4 = 0x7f0a0023;
        public static final int id5 = 0x7f0a0025;
        public static final int id6 = 0x7f0a0024;
        public static final int id7 = 0x7f0a0026;
        public static final int id8 = 0x7f0a0027;
        public static final int id9 = 0x7f0a0029;
        public static final int id10 = 0x7f0a002a;
        public static final int id11 = 0x7f0a002b;
        public static final int id12 = 0x7f0a002d;
        public static final int id13 = 0x7f0a002c;
        public static final int id14 = 0x7f0a002e;
        public static final int id15 = 0x7f0a002f;
        public static final int id16 = 0x7f0a0031;
        public static final int id17 = 0x7f0a0030;
        public static final int id18 = 0x7f0a0032;
        public static final int id19 = 0x7f0a0037;
        public static final int id20 = 0x7f0a0034;
        public static final int id21 = 0x7f0a0033;
        public static final int id22 = 0x7f0a0035;
        public static final int id23 = 0x7f0a0036;
        public static final int id24 = 0x7f0a0039;
        public static final int id25 = 0x7f0a0038;
        public static final int id26 = 0x7f0a003a;
        public static final int id27 = 0x7f0a003c;
        public static final int id28 = 0x7f0a003b;
        public static final int id29 = 0x7f0a003d;
        public static final int id30 = 0x7f0a003e;
        /**
         * id31 and id32 break the run, sitting between id30 at 0x7f0a003e and id33 at 0x7f0a003f.
         */
        public static final int id31 = 0x7f0a017c;
        public static final int id32 = 0x7f0a0053;
        public static final int id33 = 0x7f0a003f;
        public static final int id34 = 0x7f0a0040;
        public static final int id35 = 0x7f0a0051;
        public static final int id36 = 0x7f0a0055;
        public static final int id37 = 0x7f0a005c;
        public static final int id38 = 0x7f0a007c;
        public static final int id39 = 0x7f0a005d;
        public static final int id40 = 0x7f0a00ad;
        public static final int id41 = 0x7f0a0100;
        public static final int id42 = 0x7f0a0243;
        public static final int id43 = 0x7f0a021e;
        public static final int id44 = 0x7f0a01e8;
        public static final int id45 = 0x7f0a0227;
        public static final int id46 = 0x7f0a0252;
        public static final int id47 = 0x7f0a028d;
        public static final int id48 = 0x7f0a028e;
        public static final int id49 = 0x7f0a033c;
        public static final int id50 = 0x7f0a0342;
        public static final int id51 = 0x7f0a0343;
        public static final int id52 = 0x7f0a0344;
        public static final int id53 = 0x7f0a03e5;
        public static final int id54 = 0x7f0a03e6;
        public static final int id55 = 0x7f0a048d;
        public static final int id56 = 0x7f0a048e;
        public static final int id57 = 0x7f0a0490;
        public static final int id58 = 0x7f0a048f;
        public static final int id59 = 0x7f0a0494;
        public static final int id60 = 0x7f0a0496;
        /**
         * id61 is 0x7f0a0253, next to id46 at 0x7f0a0252 and not to its neighbours by number.
         */
        public static final int id61 = 0x7f0a0253;
        public static final int id62 = 0x7f0a049a;
        public static final int id63 = 0x7f0a049b;
        public static final int id64 = 0x7f0a04b3;
        public static final int id65 = 0x7f0a04b7;
        public static final int id66 = 0x7f0a0497;
        public static final int id67 = 0x7f0a0498;
    }

    /**
     * Values pair off as consecutive neighbours: layout1 with layout2, layout3 with layout5 and
     * layout4 with layout6, while layout0 stands apart.
     */
    public static final class Layout {
        public static final int layout0 = 0x7f0d00b0;
        public static final int layout1 = 0x7f0d0160;
        public static final int layout2 = 0x7f0d0161;
        public static final int layout3 = 0x7f0d0168;
        public static final int layout4 = 0x7f0d016d;
        public static final int layout5 = 0x7f0d0169;
        public static final int layout6 = 0x7f0d016e;
    }

    /**
     * dimen1 to dimen7 cover 0x7f070064 through 0x7f07006a, and dimen12 plus dimen14 to dimen27
     * cover 0x7f070391 through 0x7f07039f, each value once. dimen0, dimen8 to dimen11 and dimen13
     * lie between these two runs.
     */
    public static final class Dimen {
        public static final int dimen0 = 0x7f0700d6;
        public static final int dimen1 = 0x7f070064;
        public static final int dimen2 = 0x7f070065;
        public static final int dimen3 = 0x7f070066;
        public static final int dimen4 = 0x7f070067;
        public static final int dimen5 = 0x7f070069;
        public static final int dimen6 = 0x7f070068;
        public static final int dimen7 = 0x7f07006a;
        public static final int dimen8 = 0x7f0700d5;
        public static final int dimen9 = 0x7f0700d7;
        public static final int dimen10 = 0x7f0700e6;
        public static final int dimen11 = 0x7f0700e7;
        /**
         * dimen12 belongs to the high run, while dimen13 follows dimen10 and dimen11
         * consecutively, so field numbering is no guide to value.
         */
        public static final int dimen12 = 0x7f070391;
        public static final int dimen13 = 0x7f0700e8;
        public static final int dimen14 = 0x7f070392;
        public static final int dimen15 = 0x7f070393;
        public static final int dimen16 = 0x7f070395;
        public static final int dimen17 = 0x7f070394;
        public static final int dimen18 = 0x7f070396;
        public static final int dimen19 = 0x7f07039b;
        public static final int dimen20 = 0x7f070398;
        public static final int dimen21 = 0x7f070397;
        public static final int dimen22 = 0x7f070399;
        public static final int dimen23 = 0x7f07039a;
        public static final int dimen24 = 0x7f07039d;
        public static final int dimen25 = 0x7f07039c;
        public static final int dimen26 = 0x7f07039e;
        public static final int dimen27 = 0x7f07039f;
    }

    /**
     * string0 to string3 and string5 lie between 0x7f1401fe and 0x7f140206, while string4 and
     * string6 are the consecutive pair 0x7f140372 and 0x7f140373.
     */
    public static final class String {
        public static final int string0 = 0x7f1401fe;
        public static final int string1 = 0x7f1401ff;
        public static final int string2 = 0x7f140201;
        public static final int string3 = 0x7f140204;
        public static final int string4 = 0x7f140372;
        public static final int string5 = 0x7f140206;
        public static final int string6 = 0x7f140373;
    }

    public static final class Style {
        public static final int style0 = 0x7f130581;
    }

    /**
     * The 12 drawables cover 0x7f0803ed through 0x7f0803f8 once each; drawable0 is 0x7f0803f5,
     * which falls by value between drawable8 and drawable9.
     */
    public static final class Drawable2 {
        public static final int drawable0 = 0x7f0803f5;
        public static final int drawable1 = 0x7f0803ed;
        public static final int drawable2 = 0x7f0803ee;
        public static final int drawable3 = 0x7f0803ef;
        public static final int drawable4 = 0x7f0803f0;
        public static final int drawable5 = 0x7f0803f2;
        public static final int drawable6 = 0x7f0803f1;
        public static final int drawable7 = 0x7f0803f3;
        public static final int drawable8 = 0x7f0803f4;
        public static final int drawable9 = 0x7f0803f6;
        public static final int drawable10 = 0x7f0803f7;
        public static final int drawable11 = 0x7f0803f8;
    }

    /**
     * Colors come in pairs: color0 with color1 and color2 with color3 are consecutive, while
     * color4 and color5 are three apart, with color5 the lower.
     */
    public static final class Color2 {
        public static final int color0 = 0x7f06002d;
        public static final int color1 = 0x7f06002e;
        public static final int color2 = 0x7f06036f;
        public static final int color3 = 0x7f060370;
        public static final int color4 = 0x7f0603be;
        public static final int color5 = 0x7f0603bb;
    }

    /**
     * Every attribute except attr16 also appears in one of the Styleable arrays below; attr16,
     * 0x7f04049d, appears in none.
     */
    public static final class Attr {
        public static final int attr0 = 0x7f04026d;
        /**
         * attr1 is 0x7f040032, the fourth entry of styleableIds0.
         */
        public static final int attr1 = 0x7f040032;
        public static final int attr2 = 0x7f04023d;
        public static final int attr3 = 0x7f04023e;
        public static final int attr4 = 0x7f04023f;
        public static final int attr5 = 0x7f040241;
        public static final int attr6 = 0x7f040240;
        /**
         * attr7, attr12, attr14, attr15 and attr21 are in styleableIds2, while attr0, attr8 to
         * attr11 and attr13 are in styleableIds1.
         */
        public static final int attr7 = 0x7f04026a;
        public static final int attr8 = 0x7f04026c;
        public static final int attr9 = 0x7f04026e;
        public static final int attr10 = 0x7f04026f;
        public static final int attr11 = 0x7f040270;
        public static final int attr12 = 0x7f040273;
        public static final int attr13 = 0x7f040271;
        public static final int attr14 = 0x7f040274;
        public static final int attr15 = 0x7f040275;
        public static final int attr16 = 0x7f04049d;
        public static final int attr17 = 0x7f0402f9;
        public static final int attr18 = 0x7f0404a4;
        public static final int attr19 = 0x7f040549;
        public static final int attr20 = 0x7f0404ff;
        public static final int attr21 = 0x7f04062c;
    }

    public static final class Integer {
        public static final int integer0 = 0x7f0b0044;
    }

    /**
     * The index values run only from 0 to 11 and repeat across fields, so a field's value alone
     * does not tell which array it belongs to. Each array is kept in ascending order, and entries
     * starting 0x0101 come before those starting 0x7f04.
     */
    public static final class Styleable {
        /**
         * The values 0 and 1 each appear six times across these fields.
         */
        public static final int styleable0 = 0x00000001;
        public static final int styleable1 = 0x00000000;
        public static final int styleable2 = 0x00000001;
        public static final int styleable3 = 0x00000002;
        public static final int styleable4 = 0x00000004;
        public static final int styleable5 = 0x00000003;
        public static final int styleable6 = 0x00000000;
        public static final int styleable7 = 0x00000002;
        public static final int styleable8 = 0x00000003;
        public static final int styleable9 = 0x00000004;
        public static final int styleable10 = 0x00000006;
        public static final int styleable11 = 0x00000005;
        public static final int styleable12 = 0x00000000;
        public static final int styleable13 = 0x00000002;
        public static final int styleable14 = 0x00000001;
        public static final int styleable15 = 0x00000003;
        public static final int styleable16 = 0x00000008;
        public static final int styleable17 = 0x00000005;
        public static final int styleable18 = 0x00000004;
        public static final int styleable19 = 0x00000006;
        public static final int styleable20 = 0x00000007;
        public static final int styleable21 = 0x00000009;
        public static final int styleable22 = 0x00000000;
        public static final int styleable23 = 0x00000002;
        public static final int styleable24 = 0x00000001;
        public static final int styleable25 = 0x00000003;
        public static final int styleable26 = 0x00000004;
        public static final int styleable27 = 0x00000008;
        public static final int styleable28 = 0x00000005;
        public static final int styleable29 = 0x00000006;
        public static final int styleable30 = 0x00000007;
        public static final int styleable31 = 0x00000009;
        public static final int styleable32 = 0x0000000a;
        public static final int styleable33 = 0x0000000b;
        public static final int styleable34 = 0x00000000;
        public static final int styleable35 = 0x00000001;
        public static final int styleable36 = 0x00000003;
        public static final int styleable37 = 0x00000001;
        public static final int styleable38 = 0x00000000;
        public static final int styleable39 = 0x00000002;
        public static final int styleable40 = 0x00000004;
        public static final int styleable41 = 0x00000006;
        public static final int styleable42 = 0x00000007;
        public static final int styleable43 = 0x00000008;
        public static final int styleable44 = 0x00000009;
        public static final int styleable45 = 0x0000000a;
        public static final int styleable46 = 0x0000000b;
        public static final int styleable47 = 0x00000005;
        /**
         * Five entries. 0x010101a5 also opens styleableIds4, and 0x7f0402e3 matches no Attr field.
         */
        public static final int[] styleableIds0 = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040032, 0x7f0402e3};
        /**
         * Seven consecutive values from 0x7f04026c to 0x7f040272; the last of them has no Attr
         * field.
         */
        public static final int[] styleableIds1 = {0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272};
        /**
         * Ten entries: five starting 0x0101, then five that match Attr fields.
         */
        public static final int[] styleableIds2 = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04026a, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f04062c};
        /**
         * Twelve entries, all starting 0x0101, so none of them matches an Attr field.
         */
        public static final int[] styleableIds3 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int[] styleableIds4 = {0x010101a5, 0x01010514};
        /**
         * Twelve entries: three starting 0x0101, then attr2, attr3, attr4, attr6, attr5, attr17,
         * attr18, attr20 and attr19 in ascending value order.
         */
        public static final int[] styleableIds5 = {0x010100c4, 0x010100eb, 0x010100f1, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f0402f9, 0x7f0404a4, 0x7f0404ff, 0x7f040549};
    }
}
