// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): a scan's text; true consumes it.
package app.ui;

public interface ScanResultListener {
    boolean onScanResult(String result);
}
