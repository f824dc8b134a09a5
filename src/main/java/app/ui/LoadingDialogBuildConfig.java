/*
 * Release-build constants for one bundled library module: debugging off, package name, flavor,
 * version code and version name.
 */
package app.ui;

public final class LoadingDialogBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.xiasuhuei321.loadingdialog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "v1.1.2";
}
