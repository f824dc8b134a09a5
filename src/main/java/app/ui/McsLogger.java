/*
 * Static wrapper over android.util.Log with one switch per level plus a master switch. The message
 * methods log only when both their level flag and enabled are true. They prefix the text with
 * tagPrefix and separator; with the defaults, debug("x") logs "MCS-->x" under the tag "mcssdk---".
 * The *WithTag variants take the caller's tag instead of TAG.
 */
package app.ui;

import android.util.Log;

public class McsLogger {

    public static String tagPrefix = "MCS";

    public static boolean enabled = true;

    /**
     * Verbose and info start off; debug, warn and error start on.
     */
    public static boolean verboseEnabled;
    public static boolean debugEnabled = true;
    public static boolean infoEnabled;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;

    /**
     * Placed between tagPrefix and the message in every prefixed call.
     */
    public static String separator = "-->";

    public static final String TAG = "mcssdk---";

    public static String getTagPrefix() {
        return tagPrefix;
    }

    public static void setTagPrefix(String tagPrefix) {
        McsLogger.tagPrefix = tagPrefix;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the master switch and every level flag to the same value, so setAllEnabled(true) also
     * turns on verbose and info, which start off.
     */
    public static void setAllEnabled(boolean enabled) {
        McsLogger.enabled = enabled;
        setVerboseEnabled(enabled);
        setDebugEnabled(enabled);
        setInfoEnabled(enabled);
        setWarnEnabled(enabled);
        setErrorEnabled(enabled);
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void setVerboseEnabled(boolean verboseEnabled) {
        McsLogger.verboseEnabled = verboseEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        McsLogger.debugEnabled = debugEnabled;
    }

    public static boolean isInfoEnabled() {
        return infoEnabled;
    }

    public static void setInfoEnabled(boolean infoEnabled) {
        McsLogger.infoEnabled = infoEnabled;
    }

    public static boolean isWarnEnabled() {
        return warnEnabled;
    }

    public static void setWarnEnabled(boolean warnEnabled) {
        McsLogger.warnEnabled = warnEnabled;
    }

    public static boolean isErrorEnabled() {
        return errorEnabled;
    }

    public static void setErrorEnabled(boolean errorEnabled) {
        McsLogger.errorEnabled = errorEnabled;
    }

    /**
     * Checks only errorEnabled and not enabled, so setting enabled to false alone does not silence
     * it; a null exception is ignored.
     */
    public static void logException(Exception e) {
        if (errorEnabled) {
            if (e == null) {
                return;
            }
            // Log rejects a null message, which exceptions without a message would pass
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    public static void verbose(String msg) {
        if (verboseEnabled && enabled) {
            // A null tagPrefix, separator or msg appears as the text "null" and does not fail.
            Log.v(TAG, "" + tagPrefix + separator + msg);
        }
    }

    public static void verboseWithTag(String tag, String msg) {
        if (verboseEnabled && enabled) {
            Log.v(tag, "" + tagPrefix + separator + msg);
        }
    }

    public static void debug(String msg) {
        if (debugEnabled && enabled) {
            Log.d(TAG, "" + tagPrefix + separator + msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (debugEnabled && enabled) {
            Log.d(tag, "" + tagPrefix + separator + msg);
        }
    }

    public static void info(String msg) {
        if (infoEnabled && enabled) {
            Log.i(TAG, "" + tagPrefix + separator + msg);
        }
    }

    public static void infoWithTag(String tag, String msg) {
        if (infoEnabled && enabled) {
            Log.i(tag, "" + tagPrefix + separator + msg);
        }
    }

    public static void warn(String msg) {
        if (warnEnabled && enabled) {
            Log.w(TAG, "" + tagPrefix + separator + msg);
        }
    }

    public static void warnWithTag(String tag, String msg) {
        if (warnEnabled && enabled) {
            Log.w(tag, "" + tagPrefix + separator + msg);
        }
    }

    public static void error(String msg) {
        if (errorEnabled && enabled) {
            Log.e(TAG, "" + tagPrefix + separator + msg);
        }
    }

    public static void errorWithTag(String tag, String msg) {
        if (errorEnabled && enabled) {
            Log.e(tag, "" + tagPrefix + separator + msg);
        }
    }

    /**
     * Like logException, it ignores the master switch. It needs a non-null t and logs only
     * t.toString(), with no stack trace.
     */
    public static void errorWithThrowable(String tag, Throwable t) {
        if (errorEnabled) {
            Log.e(tag, t.toString());
        }
    }

    public static String getSeparator() {
        return separator;
    }

    public static void setSeparator(String separator) {
        McsLogger.separator = separator;
    }

}
