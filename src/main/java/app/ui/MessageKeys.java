/*
 * Holds the literal key strings shared by code that builds and parses message, registration and
 * command data, so both sides spell each key identically. These are compile-time constants, which
 * Java copies into calling classes, so changing a value means recompiling every class that uses
 * it.
 */
package app.ui;

public class MessageKeys {
    public static final String appPackageKey = "appPackage";

    /**
     * Values mix 'ID' and 'Id' casing (globalID against eventId), and string keys compare
     * case-sensitively, so keep each literal exactly as written.
     */
    public static final String globalIdKey = "globalID";
    public static final String notifyIdKey = "notifyID";

    public static final String contentKey = "content";

    public static final String statisticsExtraKey = "statistics_extra";

    public static final String descriptionKey = "description";

    public static final String taskIdKey = "taskID";

    public static final String eventIdKey = "eventId";

    public static final String timeRangesKey = "timeRanges";
    /**
     * The value has a lowercase 'c', unlike the field name.
     */
    public static final String distinctByContentKey = "distinctBycontent";
    public static final String titleKey = "title";
    public static final String messageIdKey = "messageID";
    public static final String balanceTimeKey = "balanceTime";
    public static final String ruleKey = "rule";
    public static final String messageKey = "message";
    public static final String codeKey = "code";
    public static final String startDateKey = "startDate";
    public static final String endDateKey = "endDate";
    public static final String forcedDeliveryKey = "forcedDelivery";
    public static final String dataExtraKey = "data_extra";

    public static final String msgCommandKey = "msg_command";
    public static final String typeKey = "type";
    public static final String miniProgramPkgKey = "miniProgramPkg"; // 小程序包名字段

    public static final String appIdKey = "appID";
    public static final String registerIdKey = "registerID";
    public static final String sdkVersionKey = "sdkVersion";
    public static final String appKeyKey = "appKey";
    public static final String appSecretKey = "appSecret";
    public static final String commandKey = "command";
    public static final String paramsKey = "params";
    public static final String userIdentifierKey = "userIdentifier";
}
