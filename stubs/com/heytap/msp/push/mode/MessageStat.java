// Stand-in for OPPO's push statistics record (com.heytap.msp.push, not served).
package com.heytap.msp.push.mode;

public class MessageStat {
    public final String appPackage;
    public final String eventId;
    public final String messageId;

    public MessageStat(String appPackage, String eventId, String messageId) {
        this.appPackage = appPackage;
        this.eventId = eventId;
        this.messageId = messageId;
    }
}
