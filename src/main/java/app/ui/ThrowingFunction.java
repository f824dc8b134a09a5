package app.ui;

/**
 * Like a function, except that apply may throw checked exceptions.
 */
public interface ThrowingFunction<T, R> {
    R apply(@NotNull2 T object) throws Exception;
}
