/*
 * Release-build constants for one library module, with debugging off, its package name, a numeric
 * version code and a display version name.
 */
package app.ui;

public final class XiaomiPushBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.xiaomi.push";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 60001;
  public static final String VERSION_NAME = "6_0_1-C";
}
