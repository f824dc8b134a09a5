package app.ui;

/**
 * Function of nine non-null arguments that may throw any checked exception.
 */
public interface NineArgFunction2<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    @NotNull2
    R apply(@NotNull2 T1 t1, @NotNull2 T2 t2, @NotNull2 T3 t3, @NotNull2 T4 t4, @NotNull2 T5 t5, @NotNull2 T6 t6, @NotNull2 T7 t7, @NotNull2 T8 t8, @NotNull2 T9 t9) throws Exception;
}
