/*
 * Release-build constants for one library module, with debugging off, its package name, flavor and
 * both version fields.
 */
package app.ui;

public final class DownloadBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.download.library";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "4.2.0";
}
