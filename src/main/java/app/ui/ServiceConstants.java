/*
 * Compile-time constants for a release build with debugging off and version code 1. It also holds
 * the package name of a tasks library under two names, one deprecated, that share the same value.
 */
package app.ui;

public final class ServiceConstants {
   public static final String BUILD_TYPE = "release";
   public static final String DEFAULT_TAG = "";
   public static final String DEFAULT_VALUE = "";
   public static final boolean DEBUG = false;
   @Deprecated
   public static final String LEGACY_TASKS_PACKAGE = "com.huawei.hmf.tasks";
   public static final int VERSION_CODE = 1;
   public static final String TASKS_PACKAGE = "com.huawei.hmf.tasks";
}
