/*
 * Release-build constants for one bundled library module: debugging off, its package name, flavor,
 * version code and version name.
 */
package app.ui;

public final class AssetLexiconBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.github.promeg.tinypinyin.android.asset.lexicons";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0.3";
}
