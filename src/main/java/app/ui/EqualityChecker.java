package app.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Compares two {@link ShapeKind}s with {@link ShapeComparator}.
 */
public final class EqualityChecker {

  /**
   * Shared stateless instance. areEqual always compares in EXACT mode.
   */
  @NotNull
  public static final EqualityChecker INSTANCE = new EqualityChecker();

  /**
   * Returns whether two {@link ShapeKind}s are equal in {@link ComparisonMode#EXACT} mode.
   */
  public final boolean areEqual(@NotNull ShapeKind a, @NotNull ShapeKind b) {
    return ShapeComparator.INSTANCE.compare(ComparisonMode.EXACT, a, b);
  }

}
