/*
 * Callback that reports an int on error, or three strings and an int on success.
 */
package app.ui;

public interface StringResultCallback {
    void onError(int i);

    void onSuccess(String first, String second, String third, int i);
}
