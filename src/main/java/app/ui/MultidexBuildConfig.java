/*
 * Release-build constants for one library module: debugging off, package name, flavor, and version
 * code and name.
 */
package app.ui;

public final class MultidexBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "androidx.multidex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
