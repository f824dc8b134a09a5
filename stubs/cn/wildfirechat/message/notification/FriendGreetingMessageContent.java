// Stand-in for the IM SDK (stubs/): notification "Say hello to your new friend".
package cn.wildfirechat.message.notification;

public class FriendGreetingMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "Say hello to your new friend";
    }
}
