// Stand-in for the IM SDK (stubs/): notification "added".
package cn.wildfirechat.message.notification;

public class AddGroupMemberNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "added";
    }
}
