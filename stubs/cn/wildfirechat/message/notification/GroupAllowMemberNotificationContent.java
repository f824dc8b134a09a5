// Stand-in for the IM SDK (stubs/): notification "allowed to speak:".
package cn.wildfirechat.message.notification;

public class GroupAllowMemberNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "allowed to speak:";
    }
}
