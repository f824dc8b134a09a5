// Stand-in for the IM SDK (stubs/): notification "set as manager:".
package cn.wildfirechat.message.notification;

public class GroupSetManagerNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "set as manager:";
    }
}
