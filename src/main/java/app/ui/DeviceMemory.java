/*
 * Static pass-through to ActivityManager.isLowRamDevice, the system's low-RAM classification.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.app.ActivityManager;

public final class DeviceMemory {
    public static boolean isLowRamDevice(@NonNull ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }
}
