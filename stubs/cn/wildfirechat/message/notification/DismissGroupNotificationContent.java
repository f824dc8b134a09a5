// Stand-in for the IM SDK (stubs/): notification "dismissed the group".
package cn.wildfirechat.message.notification;

public class DismissGroupNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "dismissed the group";
    }
}
