package app.ui;

/** What a QR code of the app starts with, before the user or group id it carries. */
public final class QrCodeConfig {
    private QrCodeConfig() {
    }

    public static String getUserQrPrefix() {
        return "qxda://user/";
    }

    public static String getGroupPrefix() {
        return "qxda://group/";
    }
}
