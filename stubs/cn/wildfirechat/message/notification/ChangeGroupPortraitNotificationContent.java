// Stand-in for the IM SDK (stubs/): notification "changed the group picture".
package cn.wildfirechat.message.notification;

public class ChangeGroupPortraitNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "changed the group picture";
    }
}
