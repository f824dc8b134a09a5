/*
 * Holds the fixed version string that getVersion returns.
 */
package app.ui;

/**
 * 版本信息类
 */
public class VersionInfo {
    // 版本号
    public static final String VERSION = "1.1.5.304";
    
    // 获取版本号
    public static String getVersion() {
        return VERSION;
    }
}
