/*
 * Turns a class, bundle, web address or this app's package into an Intent and starts it. All paths
 * but startActivityForResult go through startIntent, which adds FLAG_ACTIVITY_NEW_TASK when the
 * context is no Activity, because Android needs that flag to start a screen from any other
 * context, and which logs instead of throwing when no activity handles the intent. The other
 * public methods only forward their arguments to startActivity, startClearTask,
 * startActivityForResult, openUrl or openAppSettings, with a null bundle where they take none.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Starts the app's screens, web pages and the system's settings page for this app. A context
 * that is no Activity starts the screen in a new task.
 */
public final class AppSettingsOpener {
    private AppSettingsOpener() {
    }

    public static void startIntent(Context context, Intent intent) {
        // A null context does nothing and logs nothing.
        if (context == null) return;
        if (!(context instanceof Activity)) {
            // addFlags changes the caller's own intent, so an intent that is started again keeps
            // the flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.error("AppSettingsOpener", "no activity for " + intent);
        }
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null) return;
        Intent intent = new Intent(context, cls);
        // With a null bundle the intent gets no extras; otherwise the bundle's entries are added
        // to it.
        if (bundle != null) intent.putExtras(bundle);
        startIntent(context, intent);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startFromContext(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void launch(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void openPage(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void openWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startWithBundleFromContext(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    /** Starts the screen as the only one of a new task: everything before it is closed. */
    public static void startClearTask(Context context, Class<?> cls) {
        if (context == null) return;
        Intent intent = new Intent(context, cls);
        // NEW_TASK is set for every context, not only for those that are no Activity, because
        // CLEAR_TASK takes effect only together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startIntent(context, intent);
    }

    public static void startClearTaskFromContext(Context context, Class<?> cls) {
        startClearTask(context, cls);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        if (activity == null) return;
        // This call does not go through startIntent, so no new-task flag is added and an
        // ActivityNotFoundException reaches the caller.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, requestCode);
    }

    /** Opens the address in the browser; an empty address does nothing. */
    public static void openUrl(Context context, String url) {
        // TextUtils.isEmpty treats null and "" alike. Any other text is parsed without a scheme
        // check, and an address no installed app can open ends in startIntent's logged not-found
        // case.
        if (TextUtils.isEmpty(url)) return;
        startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openBrowser(Context context, String url) {
        openUrl(context, url);
    }

    public static void openWebView(Context context, String url) {
        openUrl(context, url);
    }

    public static void openWebPage(Context context, String url) {
        openUrl(context, url);
    }

    /** The system's settings page of this app (permissions, notifications). */
    public static void openAppSettings(Context context) {
        if (context == null) return;
        // The package URI carries this app's own package name, which tells the system's app
        // details screen which app to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        startIntent(context, intent);
    }

    public static void openSettings(Context context) {
        openAppSettings(context);
    }
}
