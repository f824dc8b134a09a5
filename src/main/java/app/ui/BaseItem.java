package app.ui;

import java.io.Serializable;

public abstract class BaseItem implements Countable, Serializable {
    /**
     * A fixed UID keeps serialized items loadable while the class shape stays compatible.
     */
    public static final long serialVersionUID = 20180828L;

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    /** The layout an item is shown with in a bound list; 0 for items no such list shows. */
    @Override
    public int count() {
        return 0;
    }

}
