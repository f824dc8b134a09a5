// Stand-in for the Bugly launch monitor that AppLaunchInitializer installs (com.tencent.bugly, not served):
// it only keeps the application context.
package com.tencent.bugly.proguard;

import android.content.Context;

public class AppLaunchMonitor {
    private static final AppLaunchMonitor INSTANCE = new AppLaunchMonitor();
    private Context context;

    public static void install(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static class Companion {
        public static AppLaunchMonitor getInstance() {
            return INSTANCE;
        }
    }
}
