// Stand-in for the IM SDK (stubs/): the callee took the call.
package cn.wildfirechat.message;

public class CallAnswerMessageContent extends MessageContent {
    public String callId;
    public boolean audioOnly;

    @Override
    public app.ui.PersistMode getPersistMode() {
        return app.ui.PersistMode.Transparent;
    }

    @Override
    public String digest(Message message) {
        return "[Call answered]";
    }
}
