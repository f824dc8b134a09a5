// Stand-in for the Bugly launch monitor that AppLaunchInitializer installs (com.tencent.bugly, not served):
// it only keeps the application context.
package com.tencent.bugly.proguard;

import android.content.Context;

public class lh {
    private static final lh INSTANCE = new lh();
    private Context context;

    public static void install(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static class a_2 {
        public static lh gE() {
            return INSTANCE;
        }
    }
}
