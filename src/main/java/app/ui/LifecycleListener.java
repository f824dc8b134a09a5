/*
 * Callback contract with start, stop and cancel notifications.
 */
package app.ui;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onCancel();
}
