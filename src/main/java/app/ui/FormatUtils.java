/*
 * Static methods that each take one long or int and return a String.
 */
package app.ui;

/**
 * 格式工具类
 */
public class FormatUtils {
    
    public static String formatLong(long value) {
        return null;
    }
    
    public static String formatInt(int value) {
        return null;
    }
}
