/*
 * Release-build constants for one library module: debugging off, package name, flavor, and numeric
 * and display versions.
 */
package app.ui;

public final class FlycoRoundViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.flyco.roundview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "1.1.4";
}
