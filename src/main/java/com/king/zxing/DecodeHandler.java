/*
 * Decodes camera preview frames into barcode results on a background looper thread and reports the
 * outcome to the capture callback's handler. Each DECODE message carries one frame: decodeFrame
 * builds a luminance source, rotated a quarter turn when the screen is portrait, runs the shared
 * reader, may retry in the other orientation, and posts DECODE_SUCCEEDED or DECODE_FAILED to the
 * callback. For a QR code that looks small in the frame it can step the camera zoom up, at most
 * once per second, and then delays the success message. A QUIT message stops further handling and
 * ends the looper.
 */
package com.king.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import app.ui.BarcodeFormat;
import app.ui.BarcodeReader;
import app.ui.Binarizer;
import app.ui.BinaryBitmap;
import app.ui.DecodeHintType;
import app.ui.CameraManager;
import app.ui.LuminanceSource;
import app.ui.ResultPoint;
import app.ui.ScanResult;

public final class DecodeHandler extends Handler {
    public static final String TAG = "OooO0o0";
    /**
     * Activity对象
     */
    public final Context context;
    /**
     * 扫描处理
     */
    public final CaptureCallback callback;

    /**
     * 摄像头控制对象
     */
    public final CameraManager cameraManager;

    /**
     * 解码
     */
    public final BarcodeReader reader;

    /**
     * 运行标志
     */
    public boolean running = true;

    /**
     * Hints are applied once here; the same reader is reused for every frame and is reset after
     * each decode attempt.
     */
    public DecodeHandler(Context context, CameraManager cameraManager, CaptureCallback callback, Map<DecodeHintType, Object> hints) {
        reader = new BarcodeReader();
        reader.setHints(hints);
        this.context = context;
        this.cameraManager = cameraManager;
        this.callback = callback;
    }

    /**
     * Packs barcode bitmap into a bundle to be sent back to the UI thread.
     */
    public static void packBarcodeBitmap(LuminanceSource source, Bundle bundle) {
        // The thumbnail is compressed as JPEG at quality 50. The stored factor is thumbnail width
        // over full source width, so a 400-pixel thumbnail of an 800-pixel source gives 0.5.
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        bundle.putFloat("barcode_scaled_factor", (float) width / source.getWidth());
    }

    @Override
    public void handleMessage(Message message) {
        // The running check drops any message still queued after QUIT has been handled.
        if (message == null || !running) {
            return;
        }
        if (message.what == DecodeMessage.DecodeMessageType.DECODE) {
            // obj holds the frame bytes, arg1 its width and arg2 its height. Orientation is read
            // again for every frame, so a device rotation takes effect on the next frame.
            decodeFrame((byte[]) message.obj, message.arg1, message.arg2, isPortrait(), callback.isRetryOtherOrientation());
        } else if (message.what == DecodeMessage.DecodeMessageType.QUIT) {
            running = false;
            // handleMessage runs on this handler's own thread, so myLooper is that thread's looper
            // and quitting it ends the decode loop.
            Looper.myLooper().quit();
        }
    }

    /**
     * frameMode true means the frame is rotated before the source is built; false passes the bytes
     * through unchanged.
     */
    public final LuminanceSource buildSource(byte[] frameData, int width, int height, boolean frameMode) {
        LuminanceSource source = null;
        if (frameMode) {
            // Rotate the frame by 90 degrees clockwise.
            byte[] rotatedData = new byte[frameData.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) moves to row x, column height-1-y of the rotated image. For
                    // width 4 and height 2, (0,0) goes to index 1, (0,1) to index 0 and (3,0) to
                    // index 7. Only the first width*height bytes are moved.
                    rotatedData[x * height + height - y - 1] = frameData[x + y * width];
                }
            }
            // Width and height are swapped because the rotated image is height pixels wide and
            // width pixels tall.
            source = cameraManager.buildLuminanceSource(rotatedData, height, width);
        } else {
            source = cameraManager.buildLuminanceSource(frameData, width, height);
        }
        return source;
    }

    /**
     * The frame is decoded in the given orientation first. If that throws and retry is set, it is
     * decoded once more in the other orientation. Exactly one message is then sent to the
     * callback, possibly delayed by 300 ms.
     */
    public final void decodeFrame(byte[] frameData, int width, int height, boolean frameMode, boolean retry) {
        long start = System.currentTimeMillis();
        LuminanceSource source = buildSource(frameData, width, height, frameMode);
        ScanResult rawResult = null;
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new Binarizer(source));
            try {
                rawResult = reader.decode(bitmap);
            } catch (Exception e) {
                // The source built here replaces the first one, so any thumbnail sent later comes
                // from the orientation that succeeded.
                if (retry) {
                    source = buildSource(frameData, width, height, !frameMode);
                    if (source != null) {
                        bitmap = new BinaryBitmap(new Binarizer(source));
                        try {
                            rawResult = reader.decode(bitmap);
                        } catch (Exception ifE) {
                        }
                    }
                }
            } finally {
                // This runs once, after the first attempt and any retry, so the reader starts
                // clean for the next frame.
                reader.reset();
            }
        }
        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode in " + (end - start) + " ms");
            BarcodeFormat format = rawResult.getBarcodeFormat();
            if (callback != null && callback.isSupportAutoZoom() && format == BarcodeFormat.QR_CODE) {
                ResultPoint[] points = rawResult.getResultPoints();
                if (points.length >= 3) {
                    float max01 = ResultPoint.distance(points[0], points[1]);
                    float max12 = ResultPoint.distance(points[1], points[2]);
                    float max02 = ResultPoint.distance(points[0], points[2]);
                    // The longest side of the triangle formed by the first three result points
                    // approximates how large the code appears in the frame.
                    float maxDistance = Math.max(Math.max(max01, max12), max02);
                    int length = (int) maxDistance;
                    // When maybeZoom returns true, a zoom was just applied or one happened within
                    // the last second, so the result is held back while the camera adjusts.
                    if (maybeZoom(length, width)) {
                        Message message = Message.obtain();
                        message.what = DecodeMessage.DecodeMessageType.DECODE_SUCCEEDED;
                        message.obj = rawResult;
                        if (callback.isReturnBitmap()) {
                            Bundle bundle = new Bundle();
                            packBarcodeBitmap(source, bundle);
                            message.setData(bundle);
                        }
                        // sendMessageDelayed makes the callback the message's target, so the plain
                        // Message.obtain() above is enough.
                        callback.sendMessageDelayed(message, 300);
                        return;
                    }
                }
            }
            // This path covers non-QR formats, auto zoom being off, fewer than three points, and
            // codes that are already large enough.
            if (callback != null) {
                Message message = Message.obtain(callback, DecodeMessage.DecodeMessageType.DECODE_SUCCEEDED, rawResult);
                if (callback.isReturnBitmap()) {
                    Bundle bundle = new Bundle();
                    packBarcodeBitmap(source, bundle);
                    message.setData(bundle);
                }
                message.sendToTarget();
            }
        } else {
            if (callback != null) {
                Message message = Message.obtain(callback, DecodeMessage.DecodeMessageType.DECODE_FAILED);
                message.sendToTarget();
            }
        }
    }

    /**
     * Holds the time of the last applied zoom in milliseconds. Zero means no zoom has happened
     * yet, so the first throttle check passes.
     */
    public long lastZoomTime = 0;

    // 二维码有效距离过近时，放大摄像头
    public final boolean maybeZoom(int distance, int width) {
        // Within one second of a zoom this returns true without changing the camera, so successes
        // in that window are still delayed.
        if (lastZoomTime > (System.currentTimeMillis() - 1000)) {
            return true;
        }
        // The code counts as too small when its longest side is under a fifth of the frame width.
        // For width 1920 the threshold is 384, so a 300-pixel code triggers a zoom.
        if (distance < (width / 5)) {
            Camera camera = cameraManager.getOpenCamera().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.isZoomSupported()) {
                    int maxZoom = parameters.getMaxZoom();
                    // Each step adds a fifth of the maximum zoom, clamped to the maximum. With max
                    // 99 the step is 19, so a zoom of 90 becomes 109 and is clamped to 99.
                    int zoom = parameters.getZoom() + maxZoom / 5;
                    parameters.setZoom(Math.min(zoom, maxZoom));
                    camera.setParameters(parameters);
                    lastZoomTime = System.currentTimeMillis();
                    return true;
                } else {
                    Log.i(TAG, "zoom not supported");
                }
            }
        }
        return false;
    }

    /**
     * Method to decide if the camera should be held in portrait or landscape
     * orientation.
     *
     * @return Returns true if in portrait, false otherwise.
     */
    public final boolean isPortrait() {
        // The screen counts as portrait when its width is smaller than its height; a square screen
        // counts as landscape.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x < size.y;
    }

}
