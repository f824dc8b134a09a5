/*
 * Integer resource constants grouped by kind in nested classes; Styleable pairs one sorted id
 * array with index fields. Inside this class the nested class named String shadows
 * java.lang.String, so code added here must spell out java.lang.String. Every int field is a
 * compile-time constant that gets copied into the classes using it, whereas the array is read at
 * run time.
 */
package app.ui;

public final class ResourceIds15 {

    /**
     * Field numbers do not follow value order; for example, attr5 is 0x7f0400be while attr6 is
     * 0x7f0400bd.
     */
    public static final class Attr {
        public static final int attr0 = 0x7f0400c1;
        public static final int attr1 = 0x7f0400b9;
        public static final int attr2 = 0x7f0400ba;
        public static final int attr3 = 0x7f0400bb;
        public static final int attr4 = 0x7f0400bc;
        public static final int attr5 = 0x7f0400be;
        public static final int attr6 = 0x7f0400bd;
        public static final int attr7 = 0x7f0400bf;
        public static final int attr8 = 0x7f0400c0;
        public static final int attr9 = 0x7f0400c2;
        public static final int attr10 = 0x7f0400c3;
        public static final int attr11 = 0x7f0400c4;
        public static final int attr12 = 0x7f0400c6;
        public static final int attr13 = 0x7f0400c5;
        public static final int attr14 = 0x7f04036f;
        public static final int attr15 = 0x7f040370;
        public static final int attr16 = 0x7f040372;
        public static final int attr17 = 0x7f040371;
        public static final int attr18 = 0x7f0404cf;
        public static final int attr19 = 0x7f0404d1;
        public static final int attr20 = 0x7f0404d0;
        public static final int attr21 = 0x7f0404d2;
    }

    public static final class Id {
        public static final int id0 = 0x7f0a00ae;
        public static final int id1 = 0x7f0a0286;
        public static final int id2 = 0x7f0a03e1;
        public static final int id3 = 0x7f0a04cb;
    }

    public static final class Style {
        public static final int style0 = 0x7f1300b4;
    }

    public static final class String {
        public static final int string0 = 0x7f1404aa;
    }

    /**
     * The 22 index fields take each value from 0 to 21 exactly once, one for each position of
     * styleableIds. Example: styleable1 = 0 selects 0x7f0400b9, which equals Attr.attr1, while
     * styleable0 = 7 selects 0x7f0400c0, which equals Attr.attr8.
     */
    public static final class Styleable {
        public static final int styleable0 = 0x00000007;
        public static final int styleable1 = 0x00000000;
        public static final int styleable2 = 0x00000001;
        public static final int styleable3 = 0x00000002;
        public static final int styleable4 = 0x00000004;
        public static final int styleable5 = 0x00000003;
        public static final int styleable6 = 0x00000005;
        public static final int styleable7 = 0x00000006;
        public static final int styleable8 = 0x00000008;
        public static final int styleable9 = 0x00000009;
        public static final int styleable10 = 0x0000000a;
        public static final int styleable11 = 0x0000000c;
        public static final int styleable12 = 0x0000000b;
        public static final int styleable13 = 0x0000000d;
        public static final int styleable14 = 0x0000000e;
        public static final int styleable15 = 0x00000010;
        public static final int styleable16 = 0x0000000f;
        public static final int styleable17 = 0x00000011;
        public static final int styleable18 = 0x00000013;
        public static final int styleable19 = 0x00000012;
        public static final int styleable20 = 0x00000014;
        public static final int styleable21 = 0x00000015;
        /**
         * Entries are in ascending order and hold the same 22 values as Attr in a different order,
         * so index numbering and attr numbering differ.
         */
        public static final int[] styleableIds = {0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4, 0x7f0400c5, 0x7f0400c6, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2};
    }
}
