/*
 * Checks the running device's manufacturer and model against a fixed set of pairs. As a
 * CameraFilter it passes every camera through unchanged.
 */
package app.ui;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.annotation.RequiresApi;
import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 手机品牌和型号不兼容
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class DeviceQuirks2 implements CameraFilter {

    /**
     * 不兼容的手机品牌型号
     */
    public static final Set<Pair<String, String>> quirkyDevices =
            new HashSet<>(Arrays.asList(
                    new Pair<>("sprd", "lemp")));

    public static boolean isQuirkyDevice() {
        // Both build strings are lowercased with Locale.US, so the match ignores case and does not
        // depend on the default locale.
        return quirkyDevices.contains(
                new Pair<>(Build.MANUFACTURER.toLowerCase(Locale.US), Build.MODEL.toLowerCase(Locale.US)));
    }

    @Override
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        // Returns the same list, so no camera is filtered out.
        return cameraInfos;
    }
}
