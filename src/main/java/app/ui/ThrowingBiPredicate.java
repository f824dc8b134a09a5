/*
 * Declares a two-argument test that may throw any checked Exception.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface ThrowingBiPredicate<T1, T2> {
  boolean test(@NotNull T1 t1, @NotNull T2 t2) throws Exception;
}
