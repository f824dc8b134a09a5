package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

/** Install facts of this package, sent with the app's requests. */
public final class InstallInfo {
    private InstallInfo() {
    }

    /** The first install time in milliseconds as text, "" when the package manager can't tell. */
    public static String getFirstInstallTime(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
