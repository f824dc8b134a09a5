package app.ui;

/**
 * HttpClient.postJson's answer, delivered on the main thread; as ApiCallback.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFail(int code, String message);
}
