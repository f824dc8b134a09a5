/*
 * Holds fixed build values: a release build with debug off, a version code and matching version
 * name, and a package name that is also kept under a deprecated alias.
 */
package app.ui;

public final class SdkConstants {
    public static final String EMPTY_SUFFIX = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3503;
    public static final String VERSION_NAME = "3.5.3";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.heytap.mcssdk";

    public static final String PACKAGE_NAME = "com.heytap.mcssdk";
}
