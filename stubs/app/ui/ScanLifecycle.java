// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): the lifecycle a scan controller follows.
package app.ui;

public interface ScanLifecycle {
    void initialize();

    void onResume();

    void onPause();

    void resetInactivity();
}
