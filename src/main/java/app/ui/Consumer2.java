package app.ui;

/**
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
public interface Consumer2<T> {
    /**
     * Performs this operation on the given argument.
     *
     * @param input the input argument.
     */
    void accept(T input);
}
