package app.ui;

/**
 * A two-argument predicate whose test may throw any exception.
 */
public interface ThrowingBiPredicate<T1, T2> {
  boolean test(@NotNull2 T1 t1, @NotNull2 T2 t2) throws Exception;
}
