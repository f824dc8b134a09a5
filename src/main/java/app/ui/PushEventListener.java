/*
 * Declares two callbacks: onEvent, which takes a ReportData, and onFinish, which takes no
 * arguments.
 */
package app.ui;

public interface PushEventListener {
    void onEvent(ReportData reportData);

    void onFinish();
}
