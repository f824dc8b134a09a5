/*
 * Drives a barcode scan screen. It owns the camera, the decode handler and the feedback helpers,
 * and it opens the camera once a preview surface exists. Decoded text becomes either a listener
 * call or an activity result. Call initialize before onResume, onPause or handleZoomTouch, because
 * it creates the helpers those methods use. Most settings from the fluent setters are stored first
 * and pushed to a helper only when that helper exists, so they can be set before or after
 * initialize. Decodes flow from CaptureHandler through resultCallback to handleDecodeResult, and
 * two-finger pinches change camera zoom one step at a time.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.prilara.im.kit.widget.QRViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CaptureController
        implements ScanLifecycle, ZoomTouchHandler {

    public static final String TAG = "CameraScan";

    /**
     * Smallest change in finger spacing, in pixels, between two move events that triggers a zoom
     * step.
     */
    public static final int ZOOM_THRESHOLD = 6;

    public Activity     activity;
    /**
     * True between surfaceCreated and surfaceDestroyed. It stops a second surfaceCreated from
     * opening the camera again, and it lets onResume open the camera at once when the surface
     * survived a pause.
     */
    public boolean      hasSurface;

    public boolean autoFocus;
    public boolean frontLight;
    public boolean invertScan;
    public boolean reverseImage;
    public boolean zoomEnabled = true;

    public boolean continuousScan;
    public boolean      restartPreview = true;;
    public boolean       playBeep = true;
    public boolean continuousMode = false;
    /**
     * Finger spacing from the previous pinch event, replaced on every two-finger move.
     */
    public float        lastDistance;

    /**
     * These three decode settings are read only when CaptureHandler is built in initCamera2, so a
     * change made while the camera is open applies after the next pause and resume.
     */
    public String characterSet;
    public Map<DecodeHintType, ?>      decodeHints;
    public Collection<BarcodeFormat> decodeFormats;

    public SurfaceHolder          surfaceHolder;
    public QRViewfinderView viewfinder;
    public CaptureHandler    captureHandler;
    public CameraManager cameraManager;
    public LightMonitor      beepManager;
    public InactivityTimer  inactivityTimer;
    public ScanFeedback      autoFocusManager;
    public DecodeCallback             resultCallback;
    public ScanResultListener            resultListener;
    public SurfaceHolder.Callback  surfaceCallback;

    public CaptureController(Fragment fragment,
                             SurfaceView surface,
                             QRViewfinderView viewfinder) {
        // The fragment must be attached, because its activity is what gets stored, given results
        // and finished.
        this(fragment.getActivity(), surface, viewfinder);
    }

    public CaptureController(Activity activity, SurfaceView surface, QRViewfinderView viewfinder) {
        this.activity = activity;
        this.viewfinder = viewfinder;
        // Only the holder is kept here; the camera opens later, when surfaceCreated or onResume
        // finds a surface.
        surfaceHolder = surface.getHolder();
        hasSurface = false;
    }

    public CaptureController setCharacterSet(String set) {
        this.characterSet = set;
        return this;
    }

    public CaptureController setContinuousMode(boolean continuousMode) {
        this.continuousMode = continuousMode;
        return this;
    }

    public CaptureController setDecodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureController setDecodeHints(Map<DecodeHintType, ?> decodeHints) {
        this.decodeHints = decodeHints;
        return this;
    }

    public CaptureController setFrontLight(boolean frontLight) {
        this.frontLight = frontLight;
        // Before initialize there is no camera manager, so the flag is only stored and initialize
        // applies it.
        if (cameraManager != null)
            cameraManager.setFrontLight(frontLight);

        return this;
    }

    public CaptureController setRestartPreview(boolean restartPreview) {
        this.restartPreview = restartPreview;
        return this;
    }

    @Override
    public void initialize() {
        inactivityTimer   = new InactivityTimer(activity);
        autoFocusManager = new ScanFeedback(activity);
        beepManager     = new LightMonitor(activity);
        cameraManager     = new CameraManager(activity);

        cameraManager.setFrontLight(frontLight);
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceCreated(SurfaceHolder hold) {
                // A null holder is only logged here; initCamera2 then rejects it with
                // IllegalStateException.
                if (hold == null)
                    Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");

                // Skips the open when onResume has already set hasSurface and opened the camera.
                if (!hasSurface) {
                    hasSurface = true;
                    initCamera2(hold);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is not closed here; onPause closes it.
                hasSurface = false;
            }
        };
        resultCallback = new DecodeCallback() {
            @Override
            public void onDecoded(ScanResult result, Bitmap bitmap, float scaleFactor) {
                // Each decode restarts the inactivity countdown, then gives feedback, then handles
                // the text; the bitmap and scale factor are not used.
                inactivityTimer.onActivity();
                autoFocusManager.onScanned();
                handleDecodeResult(result);
            }
        };
        // Applies flags that were set before initialize, since those setters skipped the helper
        // while it was still null.
        autoFocusManager.setInvertScan(invertScan);
        autoFocusManager.setAutoFocus(autoFocus);
    }

    public void handleDecodeResult(ScanResult result) {
        String value = result.getText();
        // In continuous mode the listener's return value is ignored and the activity stays open;
        // with restartPreview the handler restarts the preview for the next code.
        if (continuousMode) {
            if (resultListener != null)
                resultListener.onScanResult(value);
            if (restartPreview)
                resumeCapture();
        } else {
            // A listener that returns true consumes the result and leaves the activity running.
            // Otherwise, or when there is no listener, the text goes back as SCAN_RESULT with
            // RESULT_OK and the activity finishes.
            if (resultListener != null) {
                if (resultListener.onScanResult(value))
                    return;
            }

            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", value);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    public void resumeCapture() {
        // Does nothing if the camera never opened or if onPause has dropped the handler.
        if (captureHandler != null)
            captureHandler.restartPreview();
    }

    @Override
    public void resetInactivity() {
        inactivityTimer.cancel();
    }

    public CaptureController setInvertScan(boolean invertScan) {
        this.invertScan = invertScan;
        if (autoFocusManager != null)
            autoFocusManager.setInvertScan(invertScan);

        return this;
    }

    public CaptureController setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        // playBeep, continuousScan and reverseImage are also pushed into each new handler in
        // initCamera2, so values set before the camera opens are kept.
        if (captureHandler != null)
            captureHandler.setPlayBeep(playBeep);

        return this;
    }

    public CaptureController setResultListener(ScanResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public CaptureController setContinuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        if (captureHandler != null)
            captureHandler.setContinuousScan(continuousScan);

        return this;
    }

    public CaptureController setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (autoFocusManager != null)
            autoFocusManager.setAutoFocus(autoFocus);

        return this;
    }

    public CaptureController setReverseImage(boolean reverseImage) {
        this.reverseImage = reverseImage;
        if (captureHandler != null)
            captureHandler.setReverseImage(reverseImage);

        return this;
    }

    public CaptureController setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    @Override
    public boolean handleZoomTouch(MotionEvent event) {
        // Single-finger events return false so other handlers can use them, and so does any event
        // while zoom is disabled or the camera is closed.
        if (zoomEnabled && cameraManager.isOpen()) {
            Camera camera = cameraManager.getOpenCamera().getCamera();
            if (camera == null)
                return false;

            // Every event with two or more pointers is consumed, even an action that changes
            // nothing.
            if (event.getPointerCount() > 1) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // A new finger sets the baseline spacing for the moves that follow.
                        lastDistance = getFingerSpacing(event);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float d = getFingerSpacing(event);
                        // With lastDistance 100 and a threshold of 6, a spacing of 107 zooms in,
                        // 93 zooms out and 104 does nothing. The baseline then becomes the new
                        // spacing, so each step needs more than 6 pixels of change within a single
                        // move event.
                        if (d > lastDistance + ZOOM_THRESHOLD)
                            changeZoom(true, camera);
                        else if (d < lastDistance - ZOOM_THRESHOLD)
                            changeZoom(false, camera);

                        lastDistance = d;
                    }
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        // Quitting and dropping the handler makes the next initCamera2 build a fresh one with the
        // current settings.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }

        inactivityTimer.onPause();
        beepManager.stop();
        autoFocusManager.close();
        // Closing the driver lets initCamera2 open it again on resume, since that method returns
        // early while the camera is open.
        cameraManager.closeDriver();
        if (!hasSurface)
            surfaceHolder.removeCallback(surfaceCallback);
    }

    @Override
    public void onResume() {
        // Restarts the helpers that onPause stopped; beepManager receives the camera manager.
        autoFocusManager.refresh();
        beepManager.start(cameraManager);
        inactivityTimer.onResume();
        surfaceHolder.addCallback(surfaceCallback);
        // If the surface outlived the pause, surfaceCreated will not fire again, so the camera is
        // opened here.
        if (hasSurface)
            initCamera2(surfaceHolder);
        else
            surfaceHolder.addCallback(surfaceCallback);
    }

    private void focusOnTouch(MotionEvent event, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = parameters.getPreviewSize();
        Rect focusRect = calculateFocusArea(event.getRawX(), event.getRawY(), 1f, previewSize);
        Rect meteringRect = calculateFocusArea(event.getRawX(), event.getRawY(), 1.5f, previewSize);
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(focusRect, 600));
            params.setFocusAreas(focusAreas);
        }

        if (params.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 600));
            params.setMeteringAreas(meteringAreas);
        }

        final String focusMode = parameters.getFocusMode();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        camera.setParameters(parameters);
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(focusMode);
                camera.setParameters(parameters);
            }
        });
    }

    private float getFingerSpacing(MotionEvent event) {
        // Distance in pixels between pointers 0 and 1; for example, points (0,0) and (30,40) give
        // 50. The caller guarantees at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private Rect calculateFocusArea(float x, float y, float coefficient, Camera.Size screenSize) {
        int focusSize = Float.valueOf(coefficient * 200).intValue();
        int left  = (int) (x / screenSize.width * 2000 - 1000);
        int right = (int) (y / screenSize.height * 2000 - 1000);
        int halfFocusSize = focusSize / 2;
        left = clamp(left - halfFocusSize, -1000, 1000);
        right = clamp(right - halfFocusSize, -1000, 1000);
        RectF rectF = new RectF(left, right, left + focusSize, right + focusSize);
        return new Rect(Math.round(rectF.left),
                        Math.round(rectF.top),
                        Math.round(rectF.right),
                        Math.round(rectF.bottom));
    }

    private int clamp(int x, int min, int max) {
        if (x > max)
            return max;
        else if (x < min)
            return min;
        else return x;
    }

    private void changeZoom(boolean big, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // Zoom moves by one step per call and stays within 0 to getMaxZoom; at either end the
        // unchanged value is written back. When zoom is unsupported, the call only logs.
        if (parameters.isZoomSupported()) {
            int maxZoom     = parameters.getMaxZoom();
            int currentZoom = parameters.getZoom();
            if (big) {
                if (currentZoom < maxZoom)
                    currentZoom += 1;
            } else if (currentZoom > 0)
                currentZoom -= 1;

            parameters.setZoom(currentZoom);
            camera.setParameters(parameters);
        } else
            Log.i(TAG, "zoom not supported");
    }

    private void initCamera2(SurfaceHolder surfaceHolder) {
        // A null holder is a hard error, unlike the failures below, which are only logged.
        if (surfaceHolder == null)
            throw new IllegalStateException("No SurfaceHolder provided");

        // Returns early when the camera is already open, for example when both surfaceCreated and
        // onResume reach this method.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is built once per open and receives the decode settings and flags stored
            // so far.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(
                        activity,
                        viewfinder,
                        resultCallback,
                        decodeFormats,
                        decodeHints,
                        characterSet,
                        cameraManager);
                captureHandler.setContinuousScan(continuousScan);
                captureHandler.setReverseImage(reverseImage);
                captureHandler.setPlayBeep(playBeep);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
    }
}
