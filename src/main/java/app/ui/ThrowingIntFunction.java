package app.ui;


import org.jetbrains.annotations.NotNull;
/**
 * A function which accepts an int value and may throw an exception.
 */
public interface ThrowingIntFunction<T> {
    /**
     * Callers must handle any checked Exception that apply throws.
     */
    @NotNull
    T apply(int value) throws Exception;
}
