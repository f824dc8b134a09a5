// Stand-in for the IM SDK (stubs/): notification "changed the alias to".
package cn.wildfirechat.message.notification;

public class ModifyGroupAliasNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "changed the alias to";
    }
}
