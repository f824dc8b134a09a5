package app.ui;

/**
 * Subclasses NullPointerException, so existing catches of that type also catch this.
 */
public class NullValueException extends NullPointerException {

  public NullValueException() {
  }

  public NullValueException(@NullableValue String message) {
    super(message);
  }
}
