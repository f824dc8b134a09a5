/*
 * Unchecked exception for the app; its four constructors pass a message, a cause, both or neither
 * straight to RuntimeException.
 */
package app.ui;

public class AppRuntimeException extends RuntimeException{

    public static final long serialVersionUID = 4029025366392702726L;

    public AppRuntimeException() {}

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(Throwable cause) {
        super(cause);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
