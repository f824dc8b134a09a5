package app.ui;

/**
 * The outcome of an IM operation: code 0 is success, anything else the SDK's error code.
 */
public class OperationResult<T> {
    public final int code;

    public OperationResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
