/*
 * Groups fixed int resource identifiers by kind: one id, six strings, three colors, one layout and
 * one style. Each nested class holds only constants, so callers refer to them as, for example,
 * Resources2.Str.STRING_1.
 */
package app.ui;

public final class Resources2 {

    public static final class Id {
        public static final int ID_1 = 0x7f0a01a6;
    }

    public static final class Str {
        public static final int STRING_1 = 0x7f1301a6;
        public static final int STRING_2 = 0x7f1301a7;
        public static final int STRING_3 = 0x7f1301a8;
        public static final int STRING_4 = 0x7f1301a9;
        public static final int STRING_5 = 0x7f1301ac;
        public static final int STRING_6 = 0x7f1301aa;
    }

    public static final class Col {
        public static final int COLOR_1 = 0x7f0600c6;
        public static final int COLOR_2 = 0x7f0600c7;
        public static final int COLOR_3 = 0x7f0600c8;
    }

    public static final class Lay {
        public static final int LAYOUT_1 = 0x7f0d0030;
    }

    public static final class Sty {
        public static final int STYLE_1 = 0x7f140131;
    }
}
