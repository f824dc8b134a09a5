/*
 * Mode constants 0 to 6. The ones set in the static block are not compile-time constants, so
 * switch labels cannot use them.
 */
package app.ui;

public class ModeConstants {

    public static final int MODE_0 = 0;
    public static final int MODE_1;
    public static final int MODE_2;
    public static final int MODE_3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6;

    static {
        MODE_1 = 1;
        MODE_2 = 2;
        MODE_3 = 3;
        MODE_6 = 6;
    }

}
