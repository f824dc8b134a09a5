/*
 * Wraps android.util.Log with tag-plus-message methods at four levels, each gated by the DEBUG
 * flag, which the static initializer sets to false, so as written no call emits output. The plain
 * methods (debug, info, warn, error) put the caller's file, line and method in front of the
 * message, read from a new exception's stack trace. The WithMethod variants use a label the caller
 * supplies instead. The stack helpers read fixed frame indexes, so they only give the right result
 * when called directly as shown.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {
    private Logger() {
    }

    static {
        // DEBUG is a blank final, so it is fixed for the life of the process once class
        // initialization runs this block.
        DEBUG= false;
    }
    @NotNull
    public static final Logger INSTANCE=new Logger();
    @NotNull
    public static final String EMPTY="";
    public static final boolean DEBUG;
    /**
     * Frame 0 is this method, so frame 1 is the line in the code that called it.
     */
    public final int getLineNumber2() {
        return new Exception().getStackTrace()[1].getLineNumber();
    }
    /**
     * The message looks like "[[Foo.java | 42 | onCreate]]text"; the brackets double because
     * getCallerLocation adds its own. Concatenating with EMPTY turns a null tag into the string
     * "null".
     */
    public final void debug(@NotNull String str,@NotNull String str2) {
        if(DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(getCallerLocation());
            sb.append("]");
            sb.append(str2);
            Log.d(EMPTY+str, sb.toString());
        }
    }
    /**
     * The message looks like "[label]text". No stack trace is taken, which makes this cheaper than
     * debug.
     */
    public final void debugWithMethod(@NotNull String str,@NotNull String str2,@NotNull String str3) {
        if(DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(str2);
            sb.append("]");
            sb.append(str3);
            Log.d(EMPTY+str, sb.toString());
        }
    }
    public final void error(@NotNull String str,@NotNull String str2) {
        if(DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(getCallerLocation());
            sb.append("]");
            sb.append(str2);
            Log.e(EMPTY+str, sb.toString());
        }
    }
    public final void errorWithMethod(@NotNull String str,@NotNull String str2,@NotNull String str3) {
        if(DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(str2);
            sb.append("]");
            sb.append(str3);
            Log.e(EMPTY+str, sb.toString());
        }
    }
    @NotNull
    public final String getFileName2() {
        // Frame 2 is the caller of the method that called this one.
        String fileName=new Exception().getStackTrace()[2].getFileName();
        return fileName;
    }
    public final String getCallerLocation() {
        // Frame 0 is this method and frame 1 is the logging method. Frame 2 is therefore the code
        // that called debug, info, warn or error.
        StackTraceElement stackTraceElement=new Exception().getStackTrace()[2];
        String ol=new StringBuffer().append("[").append(stackTraceElement.getFileName()).append(" | ").append(stackTraceElement.getLineNumber()).append(" | ").append(stackTraceElement.getMethodName()).append("]").toString();
        return ol;
    }
    @NotNull
    public final String getMethodName2() {
        // Frame 1 gives the name of the method that called this one.
        String methodName=new Exception().getStackTrace()[1].getMethodName();
        return methodName;
    }
    @NotNull
    public final String getLineAndMethod() {
        // Uses the same frame rule as getCallerLocation but leaves out the file name, for example
        // "[42 | onCreate]".
        StackTraceElement stackTraceElement=new Exception().getStackTrace()[2];
        String ol=new StringBuffer().append("[").append(stackTraceElement.getLineNumber()).append(" | ").append(stackTraceElement.getMethodName()).append("]").toString();
        return ol;
    }
    @SuppressLint({"SimpleDateFormat"})
    @NotNull
    public final String getTimestamp() {
        Date date=new Date();
        // A new SimpleDateFormat is built on each call, using the default locale and time zone,
        // and the output has millisecond precision.
        String format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date);
        return format;
    }
    public final void info(@NotNull String str, @NotNull String str2) {
        if (DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(getCallerLocation());
            sb.append("]");
            sb.append(str2);
            Log.i(EMPTY+str, sb.toString());
        }
    }
    public final void infoWithMethod(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        if (DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(str2);
            sb.append("]");
            sb.append(str3);
            Log.i(EMPTY+str, sb.toString());
        }
    }
    public final void warnWithMethod(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        if (DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(str2);
            sb.append("]");
            sb.append(str3);
            Log.w(EMPTY+str, sb.toString());
        }
    }
    public final void warn(@NotNull String str, @NotNull String str2) {
        if (DEBUG) {
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            sb.append(getCallerLocation());
            sb.append("]");
            sb.append(str2);
            Log.w(EMPTY+str, sb.toString());
        }
    }
}
