/*
 * Build constants for this app: its application id, a release build type, and debugging switched
 * off.
 */
package app.ui;

public final class AppConfig3 {
   public static final String APPLICATION_ID = "com.lqr.emoji";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
}
