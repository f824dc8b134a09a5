/*
 * Sets CaptureRequest.CONTROL_ENABLE_ZSL on a capture options builder, but only when QuirkRegistry
 * returns a ZslQuirk; otherwise the request is left unchanged.
 */
package app.ui;

import kotlin.OptIn;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

@RequiresApi(21)
@OptIn(markerClass = {ExperimentalCameraInterop.class})
public class ZslController {
    @SuppressLint({"NewApi"})
    public void applyZsl(int extensionStrength, @NonNull CaptureOptions.Builder requestBuilder) {
        boolean isZslSupported = ((ZslQuirk) QuirkRegistry.get(ZslQuirk.class)) != null;
        if (!isZslSupported) {
            return;
        }
        // Strength 0 sets the option to true and 1 sets it to false; any other value changes
        // nothing.
        switch (extensionStrength) {
            case 0:
                requestBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                break;
            case 1:
                requestBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                break;
        }
    }
}
