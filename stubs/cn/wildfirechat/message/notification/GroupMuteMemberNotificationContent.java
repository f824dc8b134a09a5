// Stand-in for the IM SDK (stubs/): notification "muted".
package cn.wildfirechat.message.notification;

public class GroupMuteMemberNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "muted";
    }
}
