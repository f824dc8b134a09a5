// Stand-in for the IM SDK (stubs/): notification "changed how to join the group".
package cn.wildfirechat.message.notification;

public class GroupJoinTypeNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "changed how to join the group";
    }
}
