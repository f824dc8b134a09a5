package com.prilara.im.kit.net.base;

/**
 * Outcome of an app-server call that carries no payload: code 0 is success, otherwise message says why.
 */
public class StatusResult {
    public static final int CODE_NULL_RESPONSE = -2;
    public static final int CODE_EXCEPTION = -3;

    private int code;
    private String message;

    public StatusResult() {
    }

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A failure known only by its message. */
    public StatusResult(String message) {
        this(-1, message);
    }

    public static StatusResult failResultForNullResponse() {
        return new StatusResult(CODE_NULL_RESPONSE, "empty response");
    }

    public static StatusResult failResultForExceptionNull() {
        return new StatusResult(CODE_EXCEPTION, "request failed");
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
