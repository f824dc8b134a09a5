/*
 * Forwards messages to android.util.Log at verbose, info, warn and error levels, with every tag
 * prefixed by TAG_PREFIX; debugNoop drops its input and logs nothing.
 */
package app.ui;

import android.util.Log;

public class SecurityLog {
    public static final String TAG_PREFIX = "SecurityComp10300301: ";

    /**
     * For example, tag "Net" is logged as TAG_PREFIX followed by "Net".
     */
    public static String withTagPrefix(String tag) {
        return TAG_PREFIX + tag;
    }

    public static void debugNoop(String tag, String msg) {
        // no-op
    }

    public static void verbose(String tag, String msg) {
        Log.v(withTagPrefix(tag), msg);
    }

    public static void info(String tag, String msg) {
        Log.i(withTagPrefix(tag), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(withTagPrefix(tag), msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(withTagPrefix(tag), msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(withTagPrefix(tag), msg);
    }
}
