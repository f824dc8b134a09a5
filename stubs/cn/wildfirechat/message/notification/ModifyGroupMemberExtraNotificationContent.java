// Stand-in for the IM SDK (stubs/): notification "changed a member setting".
package cn.wildfirechat.message.notification;

public class ModifyGroupMemberExtraNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "changed a member setting";
    }
}
