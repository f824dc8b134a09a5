/*
 * Checked exception holding only a message; callers must catch or declare it.
 */
package app.ui;

public class BindingException extends Exception {
      public BindingException(String errorMessage) {
          super(errorMessage);
      }
}
