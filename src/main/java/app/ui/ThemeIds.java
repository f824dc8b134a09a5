/*
 * Holds resource id constants in two nested classes. ThemeStyle holds nine ascending ids in which
 * neighbors differ by one, except value5 and value6, which differ by two. ThemeRes holds one id.
 */
package app.ui;

public final class ThemeIds {

    public static final class ThemeStyle {
        public static final int value1   = 2131951952;
        public static final int value2   = 2131951953;
        public static final int value3   = 2131951954;
        public static final int value4   = 2131951955;
        public static final int value5   = 2131951956;
        public static final int value6   = 2131951958;
        public static final int value7   = 2131951959;
        public static final int value8   = 2131951960;
        public static final int value9   = 2131951961;
    }

    public static final class ThemeRes {
        public static final int value1   = 2132148225;
    }
}
