/*
 * Functional interface mapping a value to an int that may throw E; identity() returns one shared
 * constant instance.
 */
package app.ui;

@FunctionalInterface
public interface ThrowingIntMapper<T, E extends Throwable> {
    // Default instance that always returns 0
    ThrowingIntMapper IDENTITY=(Object v)->0;
    static<T,E extends Throwable> ThrowingIntMapper<T,E> identity() {
        return IDENTITY;
    }
    int applyAsInt(T t) throws E;
}
