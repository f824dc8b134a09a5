// Stand-in for the IM SDK (stubs/): notification "left the group".
package cn.wildfirechat.message.notification;

public class QuitGroupVisibleNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "left the group";
    }
}
