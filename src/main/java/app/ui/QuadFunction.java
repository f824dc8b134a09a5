package app.ui;

/**
 * Four-argument function that may throw any Exception; arguments and result are annotated
 * non-null.
 */
public interface QuadFunction<T1, T2, T3, T4, R> {
    @NotNull2
    R apply(@NotNull2 T1 t1, @NotNull2 T2 t2, @NotNull2 T3 t3, @NotNull2 T4 t4) throws Exception;
}
