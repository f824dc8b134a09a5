/*
 * Abstract contract with get, looking up a value by Class, and clear.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public abstract class ClassCache<V> {
    public abstract V get(@NotNull Class<?> class_);
    public abstract void clear();
}
