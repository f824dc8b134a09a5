package app.ui;

/**
 * A function which accepts an int value and may throw an exception.
 */
public interface ThrowingIntFunction<T> {
    /**
     * Callers must handle any checked Exception that apply throws.
     */
    @NotNull2
    T apply(int value) throws Exception;
}
