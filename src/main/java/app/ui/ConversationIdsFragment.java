/*
 * View model that returns the chat manager's conversation target ids; clearing adds nothing beyond
 * the superclass.
 */
package app.ui;

import cn.wildfirechat.remote.ChatManager;

import java.util.List;

public class ConversationIdsFragment extends ClearableViewModel {

    @Override
    public void onCleared() {
        super.onCleared();
    }
    public List<String> getConversationIds() {
        return ChatManager.Instance().getConversationTargets(true);
    }
}
