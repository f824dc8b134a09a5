package app.ui;

/**
 * Each value equals its suffix. Fields set in the static block are not compile-time constants and
 * cannot be switch case labels.
 */
public class TypeConstants {

    public static final int TYPE_0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2;
    public static final int TYPE_3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6;

    // Variable id the list screens' bindings take their view model under (LayoutTypes.CONTENT).
    public static final int DATA = BR.viewModel;

    static {
        TYPE_0 = 0;
        TYPE_2 = 2;
        TYPE_3 = 3;
        TYPE_6 = 6;
    }

}
