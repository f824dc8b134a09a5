// Stand-in for the IM SDK (stubs/): notification "".
package cn.wildfirechat.message.notification;

public class RichNotificationMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "";
    }
}
