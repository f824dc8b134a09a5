/*
 * Reports a broken front camera only when the device model is one of the two listed ones and the
 * given characteristics report a front-facing lens.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Detects a front-facing lens on the listed device models.
 */
@RequiresApi(21)
public class LensFacingCheck implements DeviceQuirk {

    public static final List<String> SAMSUNG_J7_MODELS = Arrays.asList("sm-j700f", "sm-j710f");

    public static boolean isBrokenFrontCamera(@NonNull CameraCharacteristicsSource characteristics) {
        // Lowercasing with Locale.US lets the match against the lowercase list ignore case and the
        // default locale, and && skips the lens lookup on other models.
        return SAMSUNG_J7_MODELS.contains(Build.MODEL.toLowerCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
    }
}
