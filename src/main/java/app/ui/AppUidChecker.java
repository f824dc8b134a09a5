/*
 * Answers whether a uid belongs to an app: isAppUid hands the uid to ProcessAppCheck, which calls
 * Process.isApplicationUid directly. The two other nested classes get the same answer through
 * reflection. Each looks up a static isApp(int) method once, on android.os.UserId or on
 * UserHandle, under its own lock and caches the Method in a static field. Each then invokes the
 * cached method on later calls. If the lookup or the call fails, they print the stack trace and
 * report the uid as an app uid.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import android.annotation.SuppressLint;
import android.os.Process;
import android.os.UserHandle;

import java.lang.reflect.Method;

public final class AppUidChecker {
    /**
     * Goes through ProcessAppCheck, whose RequiresApi(24) marks the API level that
     * Process.isApplicationUid needs.
     */
    public static boolean isAppUid(int uid) {
        return ProcessAppCheck.isApp(uid);
    }

    @RequiresApi(16)
    public static class UserIdAppCheck {
        /**
         * Guards the one-time lookup, so concurrent first callers resolve the method only once.
         */
        public static final Object LOCK = new Object();
        public static boolean initialized = false;
        public static Method isAppMethod;

        @SuppressLint({"PrivateApi"})
        public static boolean isApp(int uid) {
            try {
                synchronized (LOCK) {
                    if (!initialized) {
                        // The flag is set before the lookup, so a lookup that throws is never
                        // retried: isAppMethod stays null and every later call falls through to
                        // true.
                        initialized = true;
                        isAppMethod = Class.forName("android.os.UserId").getDeclaredMethod("isApp", Integer.TYPE);
                    }
                }
                Method method = isAppMethod;
                if (method != null) {
                    // The target is static, so the receiver is null; the uid is boxed to match the
                    // Integer.TYPE parameter.
                    Boolean isApp = (Boolean) method.invoke(null, Integer.valueOf(uid));
                    if (isApp != null) {
                        return isApp.booleanValue();
                    }
                    // A null result is turned into an exception, which the catch below handles, so
                    // the call ends in true.
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when the method could not be found, or when invoke threw or returned null;
            // such uids are treated as app uids.
            return true;
        }
    }

    @RequiresApi(17)
    public static class UserHandleAppCheck {
        public static final Object LOCK = new Object();
        public static boolean initialized = false;
        public static Method isAppMethod;

        @SuppressLint({"DiscouragedPrivateApi"})
        public static boolean isApp(int uid) {
            try {
                synchronized (LOCK) {
                    if (!initialized) {
                        // Same order as in UserIdAppCheck: the flag goes up first, so a failed
                        // lookup is not repeated and isAppMethod stays null.
                        initialized = true;
                        Method declaredMethod = UserHandle.class.getDeclaredMethod("isApp", Integer.TYPE);
                        isAppMethod = declaredMethod;
                    }
                }
                Method method = isAppMethod;
                if (method != null) {
                    Boolean isApp = (Boolean) method.invoke(null, Integer.valueOf(uid));
                    if (isApp != null) {
                        return isApp.booleanValue();
                    }
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on any failure, with the same result of true.
            return true;
        }
    }

    @RequiresApi(24)
    public static class ProcessAppCheck {
        public static boolean isApp(int uid) {
            return Process.isApplicationUid(uid);
        }
    }
}
