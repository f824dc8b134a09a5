/*
 * Callback receiving either a regId with an int on success, or an int on error.
 */
package app.ui;

public interface ResultCallback3 {
    void onSuccess(String regId, int i);

    void onError(int i);
}
