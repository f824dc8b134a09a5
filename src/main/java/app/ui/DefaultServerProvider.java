package app.ui;

/**
 * The app's identity (key, name, channel, version, given by the Application at start) and its default
 * servers: the common config server, the DNS-over-HTTPS resolver and the domain whose TXT record lists the
 * common servers. These addresses come from the setting "qxda.server" (a system property holding a base
 * URL such as "http://127.0.0.1:8080"), which the start command and the tests point at the stand-in
 * server; without it there is no default server, and the resolver is the public one the app names.
 */
public class DefaultServerProvider {
    public static final String SETTING = "qxda.server";

    private static String appKey = "";
    private static String appName = "";
    private static String channel = "";
    private static String version = "";

    public static void init(String appKey, String appName, String channel, String version) {
        DefaultServerProvider.appKey = appKey;
        DefaultServerProvider.appName = appName;
        DefaultServerProvider.channel = channel;
        DefaultServerProvider.version = version;
    }

    private static String server() {
        String s = System.getProperty(SETTING, "");
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    /** The common config server (app config, company lookup). */
    public static String getDefaultServer() {
        return server();
    }

    /** The DNS-over-HTTPS resolver, queried as getDohUrl() + "?name=...&type=...". */
    public static String getDohUrl() {
        String s = server();
        return (s.isEmpty() ? "https://223.5.5.5" : s) + "/resolve";
    }

    /** The domain whose TXT record lists the common servers. */
    public static String getDefaultDomain() {
        return "common." + getCommonDomain();
    }

    public static String getCommonDomain() {
        return "qxda.server";
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getVersion() {
        return version;
    }

    /** Crash reporting is not set up for this build: no keys. */
    public static String getBuglyAppId() {
        return "";
    }

    public static String getBuglyAppKey() {
        return "";
    }
}
