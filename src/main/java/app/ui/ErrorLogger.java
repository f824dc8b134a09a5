package app.ui;

import android.util.Log;

/** The app's log: errors always go to logcat, the rest only in debug builds (setDebug). */
public final class ErrorLogger {
    private static final String TAG = "qxda";
    private static boolean debug = false;

    private ErrorLogger() {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void exception(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }
}
