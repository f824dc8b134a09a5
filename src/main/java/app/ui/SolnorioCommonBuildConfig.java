/*
 * Release-build constants for one module: debugging off, its package name and build type.
 */
package app.ui;

public final class SolnorioCommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.solnorio.android.common";
  public static final String BUILD_TYPE = "release";
}
