/*
 * Release-build constants for one module: debugging off, package name, build type.
 */
package app.ui;

public final class ImBizBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.im.biz";
  public static final String BUILD_TYPE = "release";
}
