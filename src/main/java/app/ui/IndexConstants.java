package app.ui;

/**
 * Each value equals its suffix. Fields set in the static block are not compile-time constants and
 * cannot be switch case labels.
 */
public class IndexConstants {

    public static final int INDEX_0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4;
    public static final int INDEX_5;
    public static final int INDEX_6;

    // Variable ids of a list row's binding (BindingMultiAdapter): the row's item and the screen handling its click.
    public static final int item = BR.item;
    public static final int header = BR.clickListener;
    // Variable id of the status bindings (empty, loading, error): the screen's BaseStatusModel.
    public static final int state = BR.state;

    static {
        INDEX_0 = 0;
        INDEX_2 = 2;
        INDEX_5 = 5;
        INDEX_4 = 4;
        INDEX_6 = 6;
    }

}
