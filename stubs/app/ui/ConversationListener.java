// Stand-in for the IM SDK (stubs/): told when messages arrive and when a conversation changes.
package app.ui;

import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

public interface ConversationListener {
    void onReceiveMessage(List<Message> messages, boolean hasMore);

    void onConversationUpdated(Conversation conversation);
}
