/*
 * Gives static access to app version, package, channel, device id and signature by forwarding to
 * SdkManager.INSTANCE. All but the device id come from the delegate set in SdkManager.init, so
 * init must run first.
 */
package app.ui;

public class SdkInfo {

    public static String getAppVersion() {
        return SdkManager.INSTANCE.getAppVersion();
    }

    public static String getAppPackage() {
        return SdkManager.INSTANCE.getAppPackage();
    }

    public static String getAppChannel() {
        return SdkManager.INSTANCE.getAppChannel();
    }

    public static String getAppDeviceId() {
        return SdkManager.INSTANCE.getDeviceId();
    }

    public static String getAppSignature() {
        return SdkManager.INSTANCE.getAppSignature();
    }
}
