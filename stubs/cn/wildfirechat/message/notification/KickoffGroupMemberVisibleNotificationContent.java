// Stand-in for the IM SDK (stubs/): notification "removed".
package cn.wildfirechat.message.notification;

public class KickoffGroupMemberVisibleNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "removed";
    }
}
