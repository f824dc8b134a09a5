/*
 * Functional interface that takes nine non-null arguments, returns a non-null result and may throw
 * any checked exception.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface NineArgFunction2<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    @NotNull
    R apply(@NotNull T1 t1, @NotNull T2 t2, @NotNull T3 t3, @NotNull T4 t4, @NotNull T5 t5, @NotNull T6 t6, @NotNull T7 t7, @NotNull T8 t8, @NotNull T9 t9) throws Exception;
}
