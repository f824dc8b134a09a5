/*
 * A NullPointerException subtype that can be thrown with or without a message.
 */
package app.ui;


import androidx.annotation.Nullable;
public class NullValueException extends NullPointerException {

  public NullValueException() {
  }

  public NullValueException(@Nullable String message) {
    super(message);
  }
}
