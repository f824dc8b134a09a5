/*
 * Builds one int bitmask describing an app's permission state: an app-op check fills the low two
 * bits, then six permissions from PermissionStore each add one granted-or-denied bit pair.
 * Permission values come either from one bundle query or, when
 * PermissionStore.supportsBundleQuery() is false, from six single queries keyed through flagMap.
 * Both paths must give each permission the same bit pair, or the mask would mean different things
 * depending on the path taken.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

public class AppPermissions {
    /**
     * Maps each power-of-two key from 1 to 32 to its PermissionStore triple for checkPermission;
     * SparseArray.get returns null for any other key.
     */
    public static final SparseArray<PermissionStore.Triple<String, String, String>> flagMap = new SparseArray<PermissionStore.Triple<String, String, String>>(6) {
        {
            put(1, PermissionStore.PERMISSION_BIT_1);
            put(2, PermissionStore.PERMISSION_BIT_2);
            put(4, PermissionStore.PERMISSION_BIT_4);
            put(8, PermissionStore.PERMISSION_BIT_8);
            put(16, PermissionStore.PERMISSION_BIT_16);
            put(32, PermissionStore.PERMISSION_BIT_32);
        }
    };

    // Bits 1/2 hold the app-op state; each further pair of bits marks one permission as granted or denied.
    public static int getPermissionFlags(Context context, String packageName) {
        int flag = 0;
        // A null context or empty package name yields 0, which cannot be told apart from an app
        // with no known state.
        if (context == null || TextUtils.isEmpty(packageName)) {
            Logger2.logDebug("context | packageName must not be null");
            return 0;
        }
        PackageUtils.PermissionState openState = PackageUtils.getAppOpState(context, packageName, true);
        // Any app-op state other than ALLOWED or NOT_ALLOWED leaves bits 1 and 2 clear.
        if (openState == PackageUtils.PermissionState.ALLOWED) {
            flag = 1;
        } else if (openState == PackageUtils.PermissionState.NOT_ALLOWED) {
            flag = 2;
        }
        if (PermissionStore.supportsBundleQuery()) {
            // Each permission is looked up by its triple's third element, and a missing key sets
            // neither bit of its pair. The pairs are not in key order: BIT_4 takes 16/32 and BIT_2
            // takes 64/128.
            Bundle permissionBundle = getPermissionBundle(packageName);
            if (permissionBundle.containsKey(PermissionStore.PERMISSION_BIT_1.third)) {
                flag |= permissionBundle.getBoolean(PermissionStore.PERMISSION_BIT_1.third) ? 4 : 8;
            }
            if (permissionBundle.containsKey(PermissionStore.PERMISSION_BIT_4.third)) {
                flag |= permissionBundle.getBoolean(PermissionStore.PERMISSION_BIT_4.third) ? 16 : 32;
            }
            if (permissionBundle.containsKey(PermissionStore.PERMISSION_BIT_2.third)) {
                flag |= permissionBundle.getBoolean(PermissionStore.PERMISSION_BIT_2.third) ? 64 : 128;
            }
            if (permissionBundle.containsKey(PermissionStore.PERMISSION_BIT_8.third)) {
                flag |= permissionBundle.getBoolean(PermissionStore.PERMISSION_BIT_8.third) ? 256 : 512;
            }
            if (permissionBundle.containsKey(PermissionStore.PERMISSION_BIT_16.third)) {
                flag |= permissionBundle.getBoolean(PermissionStore.PERMISSION_BIT_16.third) ? 1024 : 2048;
            }
            if (permissionBundle.containsKey(PermissionStore.PERMISSION_BIT_32.third)) {
                flag |= permissionBundle.getBoolean(PermissionStore.PERMISSION_BIT_32.third) ? 4096 : 8192;
            }
        } else {
            // In this path a result of 1 sets the granted bit, 0 sets the denied bit, and any
            // other value sets neither. Example: app op ALLOWED, key 1 returns 1, key 4 returns 0
            // and the rest return -1, giving 1|4|32 = 37.
            int stateCode = checkPermission(packageName, 1);
            if (stateCode == 1) {
                flag |= 4;
            } else if (stateCode == 0) {
                flag |= 8;
            }
            int state = checkPermission(packageName, 4);
            if (state == 1) {
                flag |= 16;
            } else if (state == 0) {
                flag |= 32;
            }
            int state2 = checkPermission(packageName, 2);
            if (state2 == 1) {
                flag |= 64;
            } else if (state2 == 0) {
                flag |= 128;
            }
            int state3 = checkPermission(packageName, 8);
            if (state3 == 1) {
                flag |= 256;
            } else if (state3 == 0) {
                flag |= 512;
            }
            int state4 = checkPermission(packageName, 16);
            if (state4 == 1) {
                flag |= 1024;
            } else if (state4 == 0) {
                flag |= 2048;
            }
            int state5 = checkPermission(packageName, 32);
            if (state5 == 1) {
                flag |= 4096;
            } else if (state5 == 0) {
                flag |= 8192;
            }
        }
        return flag;
    }

    public static int checkPermission(String packageName, int flag) {
        // Queries with the shared AppContext2 context rather than a caller's context; the flag
        // picks the triple from flagMap.
        return PermissionStore.queryPermission(AppContext2.getContext(), packageName, null, flagMap.get(flag));
    }

    public static Bundle getPermissionBundle(String packageName) {
        return PermissionStore.queryPermissions(AppContext2.getContext(), packageName, null);
    }
}
