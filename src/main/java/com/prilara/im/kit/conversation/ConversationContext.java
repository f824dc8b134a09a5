package com.prilara.im.kit.conversation;

/** What a chat row holder works in: the chat screen's fragment. */
public interface ConversationContext {
    ConversationFragment getConversationFragment();
}
