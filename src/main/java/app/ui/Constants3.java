/*
 * Compile-time constants. Because they are static final primitives or strings, code that reads
 * them gets the values inlined at compile time, so changing one requires recompiling its users.
 */
package app.ui;

/**
 * 项目相关常量定义
 */
public final class Constants3 {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE = "com.chad.library";

    @Deprecated
    public static final String LEGACY_LIBRARY_PACKAGE = "com.chad.library";

    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_SUFFIX = "";
}
