// Stand-in for the IM SDK (stubs/): what a recalled message becomes; a recalled text can be edited again.
package cn.wildfirechat.message.notification;

public class RecallMessageContent extends NotificationMessageContent {
    public int originalContentType;
    public String originalSearchableContent;

    /** The content type of the recalled message (1 = text). */
    public int getOriginalContentType() {
        return originalContentType;
    }

    /** The recalled text. */
    public String getOriginalSearchableContent() {
        return originalSearchableContent;
    }

    @Override
    protected String action() {
        return "recalled a message";
    }
}
