package app.ui;

import app.ui.Wi0;

public interface ObjectPredicate {
    /**
     * value may be null, so implementations must handle that case.
     */
    boolean test(@Wi0 Object value);
}
