/*
 * Checks for one device model using the Build manufacturer and model strings, upper-cased with
 * Locale.US so the match ignores case and the default locale.
 */
package app.ui;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DeviceQuirks implements DeviceQuirk {

    public static boolean isSamsungSmA716() {
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US))
                && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716");
    }

}
