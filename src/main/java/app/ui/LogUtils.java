/*
 * Static logging helpers: one writes a message to a local socket, and others print messages tagged
 * with the caller's file, line and method or print a chain of callers. An optional listener
 * receives each caller-tagged line. It also packs float color channels into ARGB ints, using a
 * branch-free clamp to [0,255].
 */
package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class LogUtils {

    /**
     * Set through setListener; when it is non-null, logWithCaller passes it each formatted line
     * after printing.
     */
    public static LogListener logListener;

    // 发送日志到Socket
    public static void logToSocket(String message) {
        try {
            // 连接本机日志端口
            Socket socket = new Socket("127.0.0.1", 5327);
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(message.getBytes());
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 无分支地将值限制在[0,255]
    public static int clamp(int x) {
        // x >> 31 is -1 for negatives and 0 otherwise, so this step zeroes negatives; the next
        // three steps cap at 255 the same way. Traces: -5 gives 0; 100 gives 100 (100-255=-155 is
        // kept, then +255); 300 gives 255 (45 is masked to 0, then +255).
        x = x & ~(x >> 31);
        x = x - 255;
        x = x & (x >> 31);
        x = x + 255;
        return x;
    }

    public static void logWithCaller(String message) {
        // 获取当前线程的堆栈跟踪信息
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        // 获取调用者信息（堆栈中的第二个元素）
        StackTraceElement caller = stackTrace[1];

        // 获取方法名，补齐并截断到固定宽度
        String methodName = caller.getMethodName();
        // Padding with 18 spaces before taking 17 characters makes every name exactly 17 wide,
        // padding short names and cutting long ones.
        int methodLength=17;
        methodName=methodName+"                  ";
        methodName=methodName.substring(0,methodLength);
        int lineNumberDigitLength=Integer.toString(caller.getLineNumber()).length();
        String methodName2="    ".substring(lineNumberDigitLength);

        String logMessage = "." +
                "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")" +
                methodName2 +
                methodName
        ;

        // 输出到日志
        System.out.println(logMessage+" "+message);
        if(logListener!=null)logListener.onLog(logMessage+" "+message);
    }


    public static void printOut(String tag, String message) {
        String logMessage = tag + " : " + message;

        // 输出到日志
        System.out.println(logMessage);
    }

    public static void printErr(String tag, String message) {
        String logMessage = tag + " : " + message;

        // 输出到错误日志
        System.err.println(logMessage);
    }


    public static void printCallers(String tag, int maxDepth) {
        // 获取当前线程的堆栈跟踪信息
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Caps the depth so index i stays inside the trace; index 0 is this method itself, hence
        // length - 1.
        maxDepth=Math.min(maxDepth,stackTrace.length-1);
        StringBuilder callersInfo = new StringBuilder();

        callersInfo.append(" ");
        // 从1开始，跳过当前方法本身
        for (int i = 1; i <= maxDepth; i++) {
            StackTraceElement caller = stackTrace[i];
            String callerInfo = "." + "(" + stackTrace[i].getFileName() + ":" + stackTrace[i].getLineNumber() + ") " +
                    stackTrace[i].getMethodName();
            // 每深一层多缩进一个空格
            callersInfo.append(" ");

            // callersInfo grows by one space per level and is printed both before and after the
            // frame, so deeper callers appear further indented.
            System.out.println(tag + callersInfo + callerInfo + callersInfo);
        }
    }

    public static int toArgb(float r,float g,float b,float a) {//[0,1f]
        // Each channel is scaled by 255, truncated toward zero, clamped and shifted into its byte
        // of the ARGB int. For example, a = 0.5 gives 127, and r = 1.2 gives 306, which is clamped
        // to 255.
        int alphaA = clamp((int) ((a)*255)) << 24;
        int alphaR = clamp((int) ((r)*255)) << 16;
        int alphaG = clamp((int) ((g)*255)) << 8;
        int alphaB = clamp((int) ((b)*255));
        return alphaA | alphaR | alphaG | alphaB;
    }

    /**
     * Unlike the others, this is an instance method. Only red, green and blue get the exponent,
     * while alpha is scaled linearly. Example: 0.5 raised to it is about 0.73, which gives 186.
     */
    public int toColorGamma(float[] colors) {//[0,1f]，颜色分量按1/2.2做伽马校正
        int alphaR = clamp((int) ((float) Math.pow(colors[0],0.45454545454545453)*255)) << 16;
        int alphaG = clamp((int) ((float) Math.pow(colors[1],0.45454545454545453)*255)) << 8;
        int alphaB = clamp((int) ((float) Math.pow(colors[2],0.45454545454545453)*255));
        int alphaA = clamp((int) ((colors[3])*255)) << 24;

        return alphaA | alphaR | alphaG | alphaB;
    }

    public static void setListener(LogListener logListener) {
        LogUtils.logListener = logListener;
    }

    public interface LogListener{
        public void onLog(String log);
    }
}
