// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): opens the back camera on the platform API, shows its
// preview on the surface.
package app.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    private boolean frontLight;
    private OpenCamera openCamera;

    public CameraManager(Activity activity) {
    }

    public void setFrontLight(boolean frontLight) {
        // Kept for the light watcher, which would switch the torch on in the dark.
        this.frontLight = frontLight;
    }

    public boolean isOpen() {
        return openCamera != null;
    }

    public OpenCamera getOpenCamera() {
        return openCamera;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        Camera camera = Camera.open();
        if (camera == null) {
            throw new IOException("No camera");
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        openCamera = new OpenCamera(camera);
    }

    public void closeDriver() {
        if (openCamera != null) {
            openCamera.camera.stopPreview();
            openCamera.camera.release();
            openCamera = null;
        }
    }

    public static final class OpenCamera {
        private final Camera camera;

        OpenCamera(Camera camera) {
            this.camera = camera;
        }

        public Camera getCamera() {
            return camera;
        }
    }
}
