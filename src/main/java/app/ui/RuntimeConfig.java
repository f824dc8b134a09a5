package app.ui;

/**
 * The app's run-time settings. appServerAddress is the chosen company's app server (set with the company
 * info), the base of every app-server URL; the proxy and IM values come from the same company info; the
 * limits and flags from the app config the server sends.
 */
public class RuntimeConfig {
    /** The app-server base URL, e.g. "http://10.0.0.1:8888"; empty until a company is chosen. */
    public static String appServerAddress = "";
    public static String imHost = "";
    public static boolean forceProxy;
    public static String proxyServerHost = "";
    public static String proxyAccount = "";
    public static String proxyPassword = "";

    /** Log in again with the stored token on the next start. */
    public static boolean AUTO_LOGIN = true;
    /** Longest voice message, seconds. */
    public static final int AUDIO_MAX_DURATION = 60;
    /** Seconds within which a sent message may be recalled. */
    public static int recallTimeLimit = 120;
    public static int forbiddenBroadcast;
    public static int forbiddenCreateGroup;
    /** 1 for a plain member role that may not add friends. */
    public static int userRole;
    public static String adminUid = "admin";
    public static String fileHelperId = "FileHelper";
    public static String muteHint = "";

    public static String audioDir = "";
    public static String fileDir = "";
    public static String photoDir = "";
    public static String videoDir = "";
}
