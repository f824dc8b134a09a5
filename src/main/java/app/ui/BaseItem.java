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

}
