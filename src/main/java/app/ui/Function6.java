package app.ui;

/**
 * A six-argument function whose apply may throw any checked Exception.
 */
public interface Function6<T1, T2, T3, T4, T5, T6, R> {

    @NotNull2
    R apply(@NotNull2 T1 t1, @NotNull2 T2 t2, @NotNull2 T3 t3, @NotNull2 T4 t4,
            @NotNull2 T5 t5, @NotNull2 T6 t6) throws Exception;
}
