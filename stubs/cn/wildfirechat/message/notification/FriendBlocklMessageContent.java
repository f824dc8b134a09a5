// Stand-in for the IM SDK (stubs/): notification "blocked".
package cn.wildfirechat.message.notification;

public class FriendBlocklMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "blocked";
    }
}
