// Stand-in for the Bugly crash-reporting client (com.tencent.bugly.library, not served): no report leaves the
// device; init is remembered and exceptions go to the log.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Bugly {
    static volatile BuglyBuilder config;

    public static void init(Context context, BuglyBuilder builder) {
        config = builder;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void postException(int category, String name, String message, String stack, Map<String, String> extras) {
        if (config != null && config.logLevel != BuglyLogLevel.LEVEL_OFF) {
            Log.w("Bugly", category + " " + name + ": " + message + "\n" + stack + " " + extras);
        }
    }
}
