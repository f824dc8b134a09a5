/*
 * Release-build constants for one module: debugging off, package name, build type.
 */
package app.ui;

public final class LubanBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "top.zibin.luban";
  public static final String BUILD_TYPE = "release";
}
