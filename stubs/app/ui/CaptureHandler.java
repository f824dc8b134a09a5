// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): takes preview frames from the open camera, decodes
// them with zxing on a background thread and hands a found code to the callback on the main thread.
package app.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.prilara.im.kit.widget.QRViewfinderView;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * One frame is decoded at a time: each restartPreview asks the open camera for a single preview
 * frame, which is read with the merged hints (only QR_CODE when no formats are given). A miss asks
 * for the next frame, and a hit asks again only in continuous-scan mode. After quit, no frame is
 * requested or reported.
 */
public class CaptureHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HandlerThread thread = new HandlerThread("decode");
    private final Handler decoder;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final DecodeCallback callback;
    private final CameraManager cameraManager;
    private boolean continuousScan;
    private boolean reverseImage;
    private boolean playBeep;
    private boolean running = true;

    public CaptureHandler(Activity activity, QRViewfinderView viewfinder, DecodeCallback callback,
                          Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> hints, String characterSet,
                          CameraManager cameraManager) {
        this.callback = callback;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> all = new EnumMap<>(DecodeHintType.class);
        if (hints != null) {
            all.putAll(hints);
        }
        all.put(DecodeHintType.POSSIBLE_FORMATS, formats != null ? formats : Collections.singletonList(BarcodeFormat.QR_CODE));
        if (characterSet != null) {
            all.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(all);
        thread.start();
        decoder = new Handler(thread.getLooper());
        restartPreview();
    }

    /** Asks the camera for the next preview frame to decode. */
    public void restartPreview() {
        if (!running || !cameraManager.isOpen()) {
            return;
        }
        cameraManager.getOpenCamera().getCamera().setOneShotPreviewCallback((data, camera) -> {
            Camera.Size size = camera.getParameters().getPreviewSize();
            decoder.post(() -> decode(data, size.width, size.height));
        });
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, reverseImage);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        Result found = result;
        main.post(() -> {
            if (!running) {
                return;
            }
            if (found == null) {
                restartPreview();
                return;
            }
            callback.onDecoded(new ScanResult(found.getText(), found.getRawBytes(), found.getResultPoints(), found.getBarcodeFormat()), null, 1f);
            if (continuousScan) {
                restartPreview();
            }
        });
    }

    public void setContinuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
    }

    public void setReverseImage(boolean reverseImage) {
        this.reverseImage = reverseImage;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void quit() {
        running = false;
        thread.quitSafely();
    }
}
