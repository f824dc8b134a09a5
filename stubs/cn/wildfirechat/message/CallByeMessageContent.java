// Stand-in for the IM SDK (stubs/): one side ended (or refused) the call.
package cn.wildfirechat.message;

public class CallByeMessageContent extends MessageContent {
    public String callId;

    @Override
    public app.ui.PersistMode getPersistMode() {
        return app.ui.PersistMode.Transparent;
    }

    @Override
    public String digest(Message message) {
        return "[Call ended]";
    }
}
