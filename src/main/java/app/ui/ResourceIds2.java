/*
 * Holds four integer resource ids as constants. IdThird is assigned in a static initializer, so
 * callers read it at run time instead of having it inlined.
 */
package app.ui;

public final class ResourceIds2 {

    public static final class IntIds {

        public static final int IdFirst = 0x7f050002;

        public static final int IdFourth = 0x7f050004;

        public static final int IdSecond = 0x7f050003;

        public static final int IdThird;

        static {
            IdThird = 0x7f050006;
        }
    }
}
