package app.ui;

/**
 * The outcome of an operation posted on a stream: 0 for success, else the error code (or, while sending, the
 * progress).
 */
public class OperationResult<T> {
    public final int errorCode;
    public T data;

    public OperationResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public OperationResult(T data) {
        this(0);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
