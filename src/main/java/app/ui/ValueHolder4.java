/*
 * Mutable holder whose public value field is read back by get.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class ValueHolder4<T> {

    @NotNull
    public T value;

    @NotNull
    public final T get() {
        return this.value;
    }
}
