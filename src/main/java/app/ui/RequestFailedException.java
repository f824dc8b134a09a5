package app.ui;

/** A request the server answered with an HTTP error status. */
public class RequestFailedException extends RuntimeException {
    private final int code;

    public RequestFailedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
