package app.ui;

public final class Preconditions2 {

  /**
   * Always throws, so the class is used only through its static checks.
   */
  public Preconditions2() {
    throw new UnsupportedOperationException();
  }

  /**
   * Ensures that an expression checking an argument is true.
   *
   * @param b  the expression to check
   * @throws IllegalArgumentException if {@code b} is false
   */
  public static void checkArgument(boolean b) {
    if (!b) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference  an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  @Deprecated
  public static <T> T checkNotNull(T reference) {
    // Returning the same reference lets the check sit inline in an assignment or argument.
    if (null == reference) {
      throw new NullPointerException();
    }

    return reference;
  }
}
