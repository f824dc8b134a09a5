/*
 * Shared constants for the push client: keys for stored registration data and message extras,
 * separators for keys and lists, and timing values. Only getRegionCode computes anything, reading
 * PushRegion on each call.
 */
package app.ui;

/**
 * The push client's keys and timings; final, so it cannot be subclassed.
 */
public final class PushConstants {
    public static final String REG_INFO = "RegInfo";
    public static final String APP_ID = "app_id";
    public static final String TOKEN = "token";
    public static final String COLON = ":";
    public static final String TILDE = "~";
    public static final String DASH = "-";
    /**
     * Same string as TOKEN, so both name one key.
     */
    public static final String TOKEN_KEY = "token";

    public static final String PUSH_SERVER_ACTION = "push_server_action";
    public static final String IMEI_MD5 = "imei_md5";

    public static final String REG_ID = "reg_id";
    public static final String REG_SECRET = "reg_secret";
    public static final String ACCEPT_TIME = "accept_time";
    public static final String ALIASES_MD5 = "aliases_md5";
    public static final String TOPICS_MD5 = "topics_md5";
    public static final String APP_VERSION = "app_version";
    public static final String APP_VERSION_CODE = "app_version_code";

    public static final String ALIASES = "aliases";
    public static final String TOPICS = "topics";
    public static final String LAST_REINITIALIZE = "last_reinitialize";
    /**
     * Comma used to join list values into one string.
     */
    public static final String LIST_SEPARATOR = ",";
    public static final String VERSION = "version";
    public static final String BRAND = "brand";

    /**
     * 15 × 60 × 1000 = 900000, which is fifteen minutes if read as milliseconds.
     */
    public static final int SESSION_TIMEOUT = 15 * 60 * 1000;

    /**
     * Not a constant: the value comes from PushRegion.getCode at call time.
     */
    public static int getRegionCode() {
        return PushRegion.getCode();
    }


    /**
     * 华为 HMS Core 的 APP ID 元数据键。
     */
    public static final String HMS_APP_ID_KEY = "com.huawei.hms.client.appid";

    /**
     * MiPush extra 中的 key
     */
    public static final String MIPUSH_EXTRA = "mipush_extra";


    public static final String MIID = "miid";

    /**
     * 5 × 60 × 1000 = 300000, which is five minutes in milliseconds.
     */
    public static final long RETRY_INTERVAL = 5 * 60 * 1000L;
    public static final String USER_ACCOUNTS = "user_accounts";
    public static final String ACCOUNTS_MD5 = "accounts_md5";

    // Hybrid
    public static final String HYBRID_MESSAGE = "hybrid_message";
    public static final String HYBRID_MESSAGE_TS = "__hybrid_message_ts";
    public static final String HYBRID_PKG_KEY = "hybrid_pkg";
    public static final String HYBRID_PKG = "com.miui.hybrid";
    public static final String HYBRID_LOADER_PKG = "com.miui.hybrid.loader";
    public static final String HYBRID_PT = "hybrid_pt";
    public static final String HYBRID_DEVICE_STATUS = "__hybrid_device_status";

    public static final String PACKAGE_NAME = "package_name";
    /**
     * Also serves as the first step of RETRY_BACKOFF.
     */
    public static final int DEFAULT_TIMEOUT = 2000;
    public static final String SERVICE_BOOT_MODE = "service_boot_mode";
    public static final String INITIAL_WIFI_UPLOAD = "initial_wifi_upload";
    public static final String PLATFORM_MESSAGE = "platform_message";

    /**
     * Each step doubles the one before: 2000, 4000, 8000, starting from DEFAULT_TIMEOUT.
     */
    public static final int[] RETRY_BACKOFF = {DEFAULT_TIMEOUT, 4000, 8000};
}

