// Stand-in for the IM SDK (stubs/): notification "removed the friend".
package cn.wildfirechat.message.notification;

public class FriendCancelMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "removed the friend";
    }
}
