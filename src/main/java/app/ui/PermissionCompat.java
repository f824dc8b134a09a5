/*
 * Reads a PermissionInfo's protection level and protection flags on any platform version. From API
 * 28 it calls the dedicated getters through the nested PermissionApi28 class. Below API 28 it
 * splits the packed protectionLevel field into its low four bits (the level) and all remaining
 * bits (the flags).
 */
package app.ui;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.content.pm.PermissionInfo;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PermissionCompat {

    @Retention(RetentionPolicy.SOURCE)
    @SuppressLint("UniqueConstants")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface ProtectionFlag {
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface ProtectionLevel {
    }

    /**
     * Kept in its own class so the API 28 getters are reached only after the version checks in the
     * outer methods.
     */
    @RequiresApi(28)
    public static class PermissionApi28 {
        @DoNotInline
        public static int getProtectionLevel(PermissionInfo permissionInfo) {
            return permissionInfo.getProtection();
        }

        @DoNotInline
        public static int getProtectionFlags(PermissionInfo permissionInfo) {
            return permissionInfo.getProtectionFlags();
        }
    }

    @SuppressLint("WrongConstant")
    public static int getProtectionLevel(@NonNull PermissionInfo permissionInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PermissionApi28.getProtectionLevel(permissionInfo);
        }
        // Keeps the low four bits as the base level. For example, a packed value of 0x12 gives 0x2
        // here and 0x10 from getProtectionFlags.
        return permissionInfo.protectionLevel & 0xf;
    }

    @SuppressLint("WrongConstant")
    public static int getProtectionFlags(@NonNull PermissionInfo permissionInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PermissionApi28.getProtectionFlags(permissionInfo);
        }
        // Clears the low four bits, so level and flags together rebuild the packed value.
        return permissionInfo.protectionLevel & ~0xf;
    }
}
