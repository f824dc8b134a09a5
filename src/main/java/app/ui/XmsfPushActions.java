/*
 * Holds two push broadcast action strings, one for uninstall and one for cleared package data.
 */
package app.ui;

public abstract class XmsfPushActions {

    public static String uninstallAction = "com.xiaomi.xmsf.push.UNINSTALL";

    public static String packageDataClearedAction = "com.xiaomi.xmsf.push.PACKAGE_DATA_CLEARED";
}
