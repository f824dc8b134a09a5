// Stand-in for the IM SDK (stubs/): notification "made the group owner:".
package cn.wildfirechat.message.notification;

public class TransferGroupOwnerNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "made the group owner:";
    }
}
