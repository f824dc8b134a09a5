/*
 * Functional interface mapping an int to a double that may throw E; identity() returns one shared
 * constant instance.
 */
package app.ui;

@FunctionalInterface
public interface ThrowingDoubleFunction<E extends Throwable> {
    // Default instance that always returns 0.0
    ThrowingDoubleFunction IDENTITY=(int i)->0.0;
    static<E extends Throwable> ThrowingDoubleFunction<E> identity() {
        return IDENTITY;
    }
    double applyAsDouble(int i) throws E;
}
