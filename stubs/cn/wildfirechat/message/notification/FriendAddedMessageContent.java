// Stand-in for the IM SDK (stubs/): notification "You are friends now".
package cn.wildfirechat.message.notification;

public class FriendAddedMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "You are friends now";
    }
}
