// Stand-in for the IM SDK (stubs/): notification "changed the group mute".
package cn.wildfirechat.message.notification;

public class GroupMuteNotificationContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "changed the group mute";
    }
}
