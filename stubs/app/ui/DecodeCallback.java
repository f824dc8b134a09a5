// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): told of each decoded preview frame.
package app.ui;

import android.graphics.Bitmap;

public interface DecodeCallback {
    void onDecoded(ScanResult result, Bitmap bitmap, float scaleFactor);
}
