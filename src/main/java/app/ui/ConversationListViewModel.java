package app.ui;

import java.util.List;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The conversations of the given types and lines, as the conversation list shows them.
 */
public class ConversationListViewModel extends ClearableViewModel {
    public final List<Conversation.ConversationType> conversationTypes;
    public final List<Integer> lines;

    public ConversationListViewModel(List<Conversation.ConversationType> conversationTypes, List<Integer> lines) {
        this.conversationTypes = conversationTypes;
        this.lines = lines;
    }

    /** Pins the conversation on top of the list (top above 0) or unpins it. */
    public void setConversationStatus(ConversationInfo conversationInfo, int top) {
        ChatManager.Instance().setConversationTop(conversationInfo.conversation, top > 0);
    }
}
