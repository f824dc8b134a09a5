/*
 * Builds server endpoint URLs by adding a fixed path to a base address, and turns numeric server
 * error codes into named checks. Every URL method goes through join. Many are aliases that return
 * exactly what toAppConfigUrl, toCompanyServerUrl or getHistoryMsgConfigUrl returns, so changing
 * one of those paths changes all its aliases.
 */
package app.ui;

/**
 * URLs of the server calls, built from a server's base address, and the server's error codes.
 * Common config server: app config, common server list, company lookup. App server: the rest.
 */
public class ResponseConverter {
    /** Error codes of the app and company servers (code 0 is success). */
    public static final int CODE_USER_NOT_EXIST = 10001;
    public static final int CODE_ACCOUNT_DISABLED = 10002;
    public static final int CODE_COMPANY_NOT_EXIST = 20001;
    public static final int CODE_COMPANY_DISABLED = 20002;

    /**
     * Removes at most one trailing slash from base before adding path, and every path here starts
     * with "/". So "srv/" and "srv" both give "srv/app/config", and a null base gives just the
     * path.
     */
    private static String join(String base, String path) {
        if (base == null) {
            base = "";
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }

    // ---- common config server ----

    public static String toAppConfigUrl(String server) {
        return join(server, "/app/config");
    }

    /**
     * Same URL as toAppConfigUrl, as are buildConfigUrl and convert.
     */
    public static String toConfigUrl(String server) {
        return toAppConfigUrl(server);
    }

    public static String buildConfigUrl(String server) {
        return toAppConfigUrl(server);
    }

    public static String convert(String server) {
        return toAppConfigUrl(server);
    }

    public static String buildCommonServerUrl(String server) {
        return join(server, "/common/servers");
    }

    public static String toCompanyServerUrl(String server) {
        return join(server, "/company/server");
    }

    /**
     * Same URL as toCompanyServerUrl, as are getCompanyServerUrl, toUrl and buildServerInfoUrl.
     */
    public static String buildCompanyServerUrl(String server) {
        return toCompanyServerUrl(server);
    }

    public static String getCompanyServerUrl(String server) {
        return toCompanyServerUrl(server);
    }

    public static String toUrl(String server) {
        return toCompanyServerUrl(server);
    }

    public static String buildServerInfoUrl(String server) {
        return toCompanyServerUrl(server);
    }

    // ---- app server ----

    public static String getHistoryMsgConfigUrl(String appServer) {
        return join(appServer, "/setting/message-history");
    }

    /**
     * Same URL as getHistoryMsgConfigUrl. Enabling and disabling add "/enable" and "/disable" to
     * that path.
     */
    public static String buildHistoryQueryUrl(String appServer) {
        return getHistoryMsgConfigUrl(appServer);
    }

    public static String buildEnableHistoryUrl(String appServer) {
        return join(appServer, "/setting/message-history/enable");
    }

    public static String buildDisableHistoryUrl(String appServer) {
        return join(appServer, "/setting/message-history/disable");
    }

    public static String getUserStatusUrl(String appServer) {
        return join(appServer, "/user/status");
    }

    /** Account deletion. */
    public static String buildUrl(String appServer) {
        return join(appServer, "/user/destroy");
    }

    public static String complaintUrl(String appServer) {
        return join(appServer, "/complaint");
    }

    public static String uploadUrl(String appServer) {
        return join(appServer, "/upload");
    }

    /**
     * Each check is a plain equality test, so code 0 and any code not named here are false for all
     * four.
     */
    public static boolean isUserNotExist(int code) {
        return code == CODE_USER_NOT_EXIST;
    }

    public static boolean isAccountDisabled(int code) {
        return code == CODE_ACCOUNT_DISABLED;
    }

    public static boolean isCompanyNotExist(int code) {
        return code == CODE_COMPANY_NOT_EXIST;
    }

    public static boolean isCompanyDisabled(int code) {
        return code == CODE_COMPANY_DISABLED;
    }
}
