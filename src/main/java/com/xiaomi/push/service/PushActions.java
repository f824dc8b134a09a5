/*
 * Shared action-name strings for uninstall and cleared-package-data events.
 */
package com.xiaomi.push.service;

public abstract class PushActions {
    public static String UNINSTALL_ACTION = "com.xiaomi.xmsf.push.UNINSTALL";
    public static String PACKAGE_DATA_CLEARED_ACTION = "com.xiaomi.xmsf.push.PACKAGE_DATA_CLEARED";
}
