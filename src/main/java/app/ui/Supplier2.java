/*
 * A single-method interface whose get produces a value of type T.
 */
package app.ui;

@FunctionalInterface
public interface Supplier2<T> {
    T get();
}
