// Stand-in for the IM SDK (stubs/): notification "created the group".
package cn.wildfirechat.message.notification;

public class CreateGroupNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "created the group";
    }
}
