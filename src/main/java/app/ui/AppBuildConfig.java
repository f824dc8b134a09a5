/*
 * Compile-time constants for this app module's build: a release build with debugging off, its
 * flavor, package name, and numeric and display versions.
 */
package app.ui;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.messenger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pre";
  public static final int VERSION_CODE = 7714003;
  public static final String VERSION_NAME = "1.14.0";
  public static final boolean IS_PRERELEASE = false;
}
