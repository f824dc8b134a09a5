/*
 * Abstract CameraX camera filter that requires API 21 or later and whose availability check always
 * reports false.
 */
package app.ui;


import androidx.camera.core.CameraFilter;
import androidx.annotation.RequiresApi;
@RequiresApi(21)
public abstract class Api21CompatChecker implements CameraFilter {
    public static boolean isAvailable() {
        return false;
    }
}
