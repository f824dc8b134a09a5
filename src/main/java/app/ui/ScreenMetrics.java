/*
 * Caches display measurements in static fields and offers dp-to-pixel conversion, system bar
 * heights and Runnable posting. updateMetrics fills the cache from the application context's
 * DisplayMetrics, and the screen getters fill it lazily while it is still zero. The static app
 * field must be assigned before dp2px(int), getAppContext, getPackageName3 or getScreenHeight is
 * called, since each of them dereferences it.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.wildfirechat.remote.ChatManager;

public class ScreenMetrics {

    public static Toast toast;


    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    public static float scaledDensity;
    public static int screenHeight;
    public static int screenWidth;
    public static float density;
    public static int statusBarHeight;
    public static int navigationBarHeight;

    public static int shortSide;
    public static int longSide;
    public static Application app;


    public static String getPackageName3() {
        return getAppContext().getPackageName();
    }

    public static void updateMetrics(Context activity) {
        // A null context leaves every cached value unchanged.
        if (activity == null) return;
        Context appContext = activity.getApplicationContext();
        Resources resources = appContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Example: 1080 by 2340 gives shortSide 1080 and longSide 2340; equal sides give both the
        // same value.
        shortSide=screenWidth>screenHeight?screenHeight:screenWidth;
        longSide=screenWidth<screenHeight?screenHeight:screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;

        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;

        // The bar heights use the passed context's resources, while the other values come from its
        // application context.
        statusBarHeight = getStatusBarHeight(activity);
        navigationBarHeight = getNavigationBarHeight(activity);
    }

    /**
     * Adds 0.5 before truncating, so the value is rounded: 10 dp at density 2.75 is 27.5, which
     * gives 28.
     */
    public static int dp2px(int i) {

        return (int) ((i * app.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dp2px(Context context, int i) {

        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static Context getAppContext() {
        return app.getApplicationContext();
    }

    static public int getScreenWidth(Context activity) {
        // Zero means not yet measured, so any call made while the width is still zero triggers a
        // full update.
        if (screenWidth == 0) updateMetrics(activity);
        return screenWidth;
    }

    static public int getScreenHeight() {
        if (screenHeight == 0) updateMetrics(getAppContext());
        return screenHeight;
    }


    static public Handler getMainHandler() {
        // The handler comes from the ChatManager singleton's getWorkHandler, so postDelayed2 and
        // the off-main branch of runOnUiThread run on that handler's looper.
        ChatManager chatManagerInstance = ChatManager.Instance();
        return chatManagerInstance.getWorkHandler();
    }

    static public int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; an identifier of 0 means the dimension is
        // absent, and 0 is returned.
        int uh = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (uh > 0) return resources.getDimensionPixelSize(uh);
        return 0;
    }


    public static int getStatusBarHeight(Context context) {
        int statusBarHeight2 = 0;
        try {
            // Get status bar height
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Stays 0 when the resource is missing or when the lookup throws NotFoundException.
            if (resourceId > 0) {
                // Get real resource height
                statusBarHeight2 = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        }
        return statusBarHeight2;
    }

    public static void postDelayed2(Runnable runnable, int delay) {
        getMainHandler().postDelayed(runnable, delay);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the Runnable runs immediately and synchronously; on any other thread
        // it is queued on that handler.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else getMainHandler().post(runnable);
    }


}
