/*
 * Static helpers over android.util.Log: log, logTag and info all reach Log.i, error and exception
 * reach Log.e, and debug reaches Log.d only after setDebug(true). Each message passes through
 * String.valueOf, so a null message is written as "null".
 */
package app.ui;

import android.util.Log;

/**
 * The app's log: messages under a tag ("im_log" when none is given); debug lines only in debug mode.
 */
public class ErrorLogger {
    private static final String DEFAULT_TAG = "im_log";
    /**
     * Starts false, so debug lines are dropped until setDebug(true) is called.
     */
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        log(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logTag(String tag, String message) {
        log(tag, message);
    }

    public static void info(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }

    public static void exception(String tag, String message, Throwable e) {
        error(tag, message, e);
    }
}
