/*
 * Release-build constants for one library module with both versions; the deprecated
 * LEGACY_PACKAGE_NAME holds the same value as LIBRARY_PACKAGE_NAME.
 */
package app.ui;

public final class QueueLibraryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.queue.library";
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.queue.library";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0";
}
