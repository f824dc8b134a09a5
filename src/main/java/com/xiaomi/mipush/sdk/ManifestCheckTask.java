/*
 * Runnable that reads this app's own package info and runs the basic, service and permission
 * manifest checks in that order, logging any error instead of throwing it.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

class ManifestCheckTask implements Runnable {
    final Context context;

    ManifestCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // These flags make pkgInfo carry the services, disabled components and permissions
            // that the later checks inspect.
            PackageInfo pkgInfo =
                    context.getPackageManager()
                            .getPackageInfo(context.getPackageName(),
                                    PackageManager.GET_SERVICES |
                                            PackageManager.GET_DISABLED_COMPONENTS |
                                            PackageManager.GET_PERMISSIONS);
            ManifestChecker.checkBasic(context);
            ManifestChecker.checkServices(context, pkgInfo);
            ManifestChecker.checkPermissions(context, pkgInfo);
        } catch (Throwable e) {
            // Catching Throwable keeps a failed check from leaving run() and reaching the thread
            // that executes it.
            Log.e("ManifestChecker", "", e);
        }
    }
}
