// Stand-in for the IM SDK (stubs/): content of a kind this client does not know.
package cn.wildfirechat.message;

public class UnknownMessageContent extends MessageContent {
    @Override
    public String digest(Message message) {
        return "";
    }
}
