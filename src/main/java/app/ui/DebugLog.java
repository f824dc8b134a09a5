package app.ui;

import android.util.Log;

/** Debug log of the app: messages at or above the level set by init go to logcat. */
public final class DebugLog {
    public enum Level { DEBUG, ERROR, NONE }

    private static Level level = Level.NONE;
    private static String dir = "";

    private DebugLog() {
    }

    public static void init(String logDir, Level logLevel) {
        dir = logDir;
        level = logLevel;
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (level == Level.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (level != Level.NONE) Log.e(tag, String.valueOf(msg));
    }
}
