/*
 * Static logging facade that filters messages by a numeric level and sends survivors to a
 * replaceable LogSink, which by default writes to Android's Log at verbose priority. Each public
 * helper checks shouldLog first, then calls logMessage, logAt or logThrowable, which compare
 * against logLevel again before reaching the sink. Messages get a thread-id prefix and, for
 * two-argument forms, a bracketed label. Global mutable statics hold the level, the sink, the
 * flags set by setContext and the timer maps shared by start and end.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Logger2 {
    /**
     * The process id is fixed when the class loads, so each process gets its own tag. logSink is
     * declared later, so DefaultLogger's constructor already sees this value.
     */
    public static String logTag = "XMPush-" + android.os.Process.myPid();
    public static boolean quietLog = false;
    /**
     * The default of 2 lets debug (2) and error (4) through, but drops info (1) and trace (0).
     */
    public static int logLevel = 2;
    public static boolean directLog = false;
    public static final HashMap<Integer, Long> startTimes = new HashMap<>();
    public static final HashMap<Integer, String> startNames = new HashMap<>();
    public static final Integer invalidTimerId = -1;
    /**
     * incrementAndGet makes the first issued id 2. Issued ids are positive until the counter
     * wraps, so they do not collide with invalidTimerId.
     */
    public static AtomicInteger timerIdSeq = new AtomicInteger(1);
    public static LogSink logSink = new DefaultLogger();
    public static Context appContext = null;

    /**
     * Because isDebugBuild returns false, a message below logLevel takes neither branch and is
     * dropped.
     */
    public static void logMessage(int level, String message) {
        if (level >= logLevel) {
            logSink.log(message);
        } else if (isDebugBuild()) {
            Log.d("MyLog", "-->log(" + level + "): " + message);
        }
    }

    public static void logAt(int level, String message, Throwable th) {
        if (level >= logLevel) {
            logSink.error(message, th);
        } else if (isDebugBuild()) {
            Log.w("MyLog", "-->log(" + level + "): " + message, th);
        }
    }

    public static void logThrowable(int level, Throwable th) {
        if (level >= logLevel) {
            logSink.error("", th);
        } else if (isDebugBuild()) {
            Log.w("MyLog", "-->log(" + level + "): ", th);
        }
    }

    /**
     * A call whose level is below logLevel skips building the prefixed string entirely.
     */
    public static boolean shouldLog(int level) {
        return level >= logLevel || isDebugBuild();
    }

    public static void trace(String str) {
        if (shouldLog(0)) {
            logMessage(0, tag(str));
        }
    }

    public static void debug(String str) {
        if (shouldLog(2)) {
            logMessage(2, tag(str));
        }
    }

    public static void info(String str) {
        if (shouldLog(1)) {
            logMessage(1, tag(str));
        }
    }

    public static void error(String str, Throwable th) {
        if (shouldLog(4)) {
            logAt(4, tag(str), th);
        }
    }

    public static void error(String str) {
        if (shouldLog(4)) {
            logMessage(4, tag(str));
        }
    }

    /**
     * When directLog is set, only the level-2 path runs. Otherwise the text always goes to
     * Android's warning log under logTag, and also through debug unless quietLog is set. So one
     * call can produce two entries.
     */
    public static void warn(String str) {
        if (directLog) {
            debug(str);
            return;
        }
        Log.w(logTag, tag(str));
        if (!quietLog) {
            debug(str);
        }
    }

    public static void error(Throwable th) {
        if (shouldLog(4)) {
            logThrowable(4, th);
        }
    }

    public static void debug(String str, String str2) {
        if (shouldLog(2)) {
            logMessage(2, tagAndMessage(str, str2));
        }
    }

    public static void info(String str, String str2) {
        if (shouldLog(1)) {
            logMessage(1, tagAndMessage(str, str2));
        }
    }

    public static void error(String str, String str2) {
        if (shouldLog(4)) {
            logMessage(4, tagAndMessage(str, str2));
        }
    }

    public static void warn(String str, String str2) {
        if (directLog) {
            debug(str, str2);
            return;
        }
        Log.w(logTag, tagAndMessage(str, str2));
        if (!quietLog) {
            debug(str, str2);
        }
    }

    public static String threadPrefix() {
        return "[Tid:" + Thread.currentThread().getId() + "] ";
    }

    public static String tag(String message) {
        return threadPrefix() + message;
    }

    public static String bracket(String msg, String data) {
        return "[" + msg + "] " + data;
    }

    public static String tagAndMessage(String msg, String data) {
        return threadPrefix() + bracket(msg, data);
    }

    /**
     * A value outside 0 to 5 is still stored. The debug line before it only reaches the sink if
     * the current level is 2 or lower.
     */
    public static void setLevel(int level) {
        if (level < 0 || level > 5) {
            logMessage(2, "set log level as " + level);
        }
        logLevel = level;
    }

    public static int getLevel() {
        return logLevel;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static void formatLog2(String str, Object... args) {
        if (shouldLog(2)) {
            logMessage(2, tag(str, args));
        }
    }

    public static void formatLog(String str, Object... args) {
        if (shouldLog(1)) {
            logMessage(1, tag(str, args));
        }
    }

    /**
     * Arguments are appended with no separator and no format parsing. For example, tag("x", 1,
     * "a") yields "[Tid:7] [x] 1a" on thread 7.
     */
    public static String tag(String str, Object... args) {
        StringBuilder sbArr = new StringBuilder();
        sbArr.append("[Tid:").append(Thread.currentThread().getId()).append("] ").append("[").append(str).append("] ");
        if (args != null && args.length > 0) {
            for (Object obj : args) {
                sbArr.append(obj);
            }
        }
        return sbArr.toString();
    }

    /**
     * ConfigUtils can only switch each flag on here, and nothing in this class clears them again.
     */
    public static void setContext(Context context) {
        appContext = context;
        if (ConfigUtils.isMiuiRom(context)) {
            directLog = true;
        }
        if (ConfigUtils.isMiuiDebugRom()) {
            quietLog = true;
        }
    }

    // Returns a timer id for end(), or invalidTimerId when timing is disabled at this level.
    public static Integer start(String timerName) {
        // Timing runs only at levels 0 or 1. Otherwise nothing is recorded and no "starts" line is
        // logged.
        if (logLevel <= 1) {
            Integer timerId = timerIdSeq.incrementAndGet();
            startTimes.put(timerId, System.currentTimeMillis());
            startNames.put(timerId, timerName);
            logSink.log(timerName + " starts");
            return timerId;
        }
        return invalidTimerId;
    }

    public static void end(Integer timerId) {
        if (logLevel <= 1) {
            // This skips invalidTimerId and ids that were already ended. If the level rose above 1
            // after start, the entry stays in both maps.
            if (!startTimes.containsKey(timerId)) {
                return;
            }
            // For example, a start at 1000 ms and an end at 1250 ms logs "name ends in 250 ms".
            long duration = System.currentTimeMillis() - startTimes.remove(timerId);
            String timerName = startNames.remove(timerId);
            logSink.log(timerName + " ends in " + duration + " ms");
        }
    }

    public static void setLogSink(LogSink logger) {
        logSink = logger;
    }

    public static class DefaultLogger implements LogSink {
        public String tag = Logger2.getLogTag();

        @Override
        public void debug(String tag) {
            // Calling debug changes the tag used by every later log and error call on this sink
            // instead of writing a message.
            this.tag = tag;
        }

        @Override
        public void error(String message, Throwable th) {
            Log.v(tag, message, th);
        }

        @Override
        public void log(String message) {
            Log.v(tag, message);
        }
    }
}
