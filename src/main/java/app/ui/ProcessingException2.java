/*
 * Unchecked exception built from a message, a cause, or both; as a RuntimeException it needs no
 * throws clause.
 */
package app.ui;

public class ProcessingException2 extends RuntimeException{
    public static final long serialVersionUID = -4086729973971783390L;

    public ProcessingException2(String message) {
        super(message);
    }

    public ProcessingException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException2(Throwable cause) {
        super(cause);
    }
}
