// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): keeps the scan settings; the stand-in gives no beep or vibration.
package app.ui;

import android.app.Activity;

public class ScanFeedback {
    public boolean invertScan;
    public boolean autoFocus;

    public ScanFeedback(Activity activity) {
    }

    public void setInvertScan(boolean invertScan) {
        this.invertScan = invertScan;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void refresh() {
    }

    public void onScanned() {
    }

    public void close() {
    }
}
