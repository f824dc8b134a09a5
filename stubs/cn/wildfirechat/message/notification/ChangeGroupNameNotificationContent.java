// Stand-in for the IM SDK (stubs/): notification "renamed the group to".
package cn.wildfirechat.message.notification;

public class ChangeGroupNameNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "renamed the group to";
    }
}
