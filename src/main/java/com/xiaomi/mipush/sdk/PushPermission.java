/*
 * Builds the receive-permission name by appending ".permission.MIPUSH_RECEIVE" to the app's
 * package name.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class PushPermission {
    public static String getReceivePermission(Context context) {
        return context.getPackageName() + ".permission.MIPUSH_RECEIVE";
    }
}
