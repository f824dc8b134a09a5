// Stand-in for the IM SDK (stubs/): notification "changed the group settings".
package cn.wildfirechat.message.notification;

public class ModifyGroupExtraNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "changed the group settings";
    }
}
