/*
 * Callbacks reporting a send's success, coded failure, error or cancellation on a connection.
 */
package app.ui;

public interface SendStatusListener {
    void onSuccess(BaseConnection connection);
    void onFailure(BaseConnection connection, int errCode, Exception exception);
    void onError(BaseConnection connection, Exception exception);
    void onCancel(BaseConnection connection);
}
