// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): the ambient-light watcher; the stand-in reads no light sensor.
package app.ui;

import android.app.Activity;

public class LightMonitor {
    public LightMonitor(Activity activity) {
    }

    public void start(CameraManager cameraManager) {
    }

    public void stop() {
    }
}
