/*
 * Holds fixed build constants for a release, non-debug build; SUMMARY joins BUILD_TYPE and
 * VERSION_NAME with one space.
 */
package app.ui;

public final class BuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.huawei.agconnect.core";

  public static final String VERSION_NAME = "1.9.1.303";

  public static final int VERSION_CODE = -1;

  public static final String SUMMARY = BUILD_TYPE + " " + VERSION_NAME;
}
