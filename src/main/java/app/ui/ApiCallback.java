package app.ui;

/**
 * Answer of one HttpClient call, delivered on the main thread. T is the type the answer is read as:
 * String gets the body as it came; another type gets the server's answer parsed (see HttpClient).
 * onFailure gets the server's error code and message, an HTTP status, or -1001 for a timeout.
 */
public abstract class ApiCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String message);
}
