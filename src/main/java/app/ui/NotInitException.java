/*
 * Unchecked exception whose only constructor always sets the same fixed message.
 */
package app.ui;

public class NotInitException extends RuntimeException  {
    public NotInitException() {
        super("Not init!!!");
    }
}
