// Stand-in for the IM SDK (stubs/): notification "recalled a message".
package cn.wildfirechat.message.notification;

public class RecallMessageContent extends NotificationMessageContent {
    @Override
    protected String action() {
        return "recalled a message";
    }
}
