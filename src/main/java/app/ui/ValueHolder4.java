package app.ui;

import app.ui.Dg0;

/**
 * value is a public, non-final field, so get() returns whatever was last assigned to it.
 */
public final class ValueHolder4<T> {

    @Dg0
    public T value;

    @Dg0
    public final T get() {
        return this.value;
    }
}
