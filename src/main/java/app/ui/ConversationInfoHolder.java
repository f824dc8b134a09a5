package app.ui;

import cn.wildfirechat.model.ConversationInfo;

/**
 * conversationInfo is null until it is set. The getter returns whatever was set last.
 */
public final class ConversationInfoHolder extends BaseViewModel {
    @MaybeNull
    public ConversationInfo conversationInfo;

    @MaybeNull
    public final ConversationInfo getConversationInfo() {
        return this.conversationInfo;
    }

    public final void setConversationInfo(@MaybeNull ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }


}
