/*
 * Represents a failed Outcome by wrapping a non-null Throwable; equality, hash and text all derive
 * from that throwable alone, and equals matches any Outcome whose getError is equal.
 */
package app.ui;


import androidx.annotation.NonNull;
public final class ErrorWrapper extends Results.Outcome {
  public final Throwable error;

  public ErrorWrapper(Throwable error) {
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @NonNull
  @Override
  public Throwable getError() {
    return error;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Results.Outcome) {
      Results.Outcome that = (Results.Outcome) o;
      return this.error.equals(that.getError());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With error.hashCode() of 0 the result is 1 times 1000003, so 1000003.
    h$ *= 1000003;
    h$ ^= error.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ErrorWrapper{"
        + "error=" + error
        + "}";
  }
}
