/*
 * Unchecked exception with the four usual RuntimeException constructors, each passing its nullable
 * message and cause straight to the superclass.
 */
package app.ui;


import androidx.annotation.Nullable;
public class ProcessingException extends RuntimeException {

    public ProcessingException() {
        super();
    }

    public ProcessingException(@Nullable final String message) {
        super(message);
    }

    public ProcessingException(@Nullable final String message,
                               @Nullable final Throwable throwable) {
        super(message,
              throwable);
    }

    public ProcessingException(@Nullable final Throwable throwable) {
        super(throwable);
    }
}
