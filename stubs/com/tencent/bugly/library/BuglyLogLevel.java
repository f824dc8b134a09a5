// Stand-in for the Bugly client's log levels (com.tencent.bugly.library, not served).
package com.tencent.bugly.library;

public class BuglyLogLevel {
    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_INFO = 4;
}
