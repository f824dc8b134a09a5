/*
 * Compile-time build flags: debugging off, release build type, fixed application identifier.
 */
package app.ui;

public final class AppConfig4 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.wildfirechat.avenginekit";
  public static final String BUILD_TYPE = "release";
}
