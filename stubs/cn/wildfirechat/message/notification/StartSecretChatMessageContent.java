// Stand-in for the IM SDK (stubs/): notification "started a secret chat".
package cn.wildfirechat.message.notification;

public class StartSecretChatMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "started a secret chat";
    }
}
