// Stand-in for the Bugly client's internal "already initialised" check (com.tencent.bugly, not served).
package com.tencent.bugly.proguard;

import com.tencent.bugly.library.Bugly;

public class hn {
    public static boolean fg() {
        return Bugly.isInitialized();
    }
}
