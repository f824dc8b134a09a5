/*
 * Passes camera preview frames to a Handler one at a time: setHandler arms it with a target and
 * message code, and the next frame that arrives while a resolution is available is posted there,
 * after which it disarms.
 */
package app.ui;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

public final class CameraPreviewCallback implements Camera.PreviewCallback {

    public static final String TAG = "My0";

    public final ResolutionSource resolutionProvider;
    public Handler handler;
    public int messageWhat;

    public CameraPreviewCallback(ResolutionSource resolutionProvider) {
        this.resolutionProvider = resolutionProvider;
    }

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = resolutionProvider.getResolution();
        Handler thePreviewHandler = this.handler;
        if (resolution != null && thePreviewHandler != null) {
            // Width goes in arg1, height in arg2 and the frame bytes in obj.
            thePreviewHandler.obtainMessage(messageWhat, resolution.x, resolution.y, data).sendToTarget();
            // Later frames are logged and dropped until setHandler is called again.
            this.handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

}
