/*
 * Base for pluggable conversation handlers: setup stores the fragment and the conversation that
 * subclass code reads, and subclasses supply a type, a label and the messages to add to a list.
 * Unless overridden, a handler is disabled, has an empty title and order 0, and is visible for no
 * conversation.
 */
package app.ui;

import android.content.Context;

import cn.wildfirechat.model.Conversation;

import java.util.List;

public abstract class ConversationHandler {
    public Conversation conversation;  // 会话信息
    public com.prilara.im.kit.conversation.ConversationFragment conversationListener;  // UI 操作类

    public boolean isEnabled() {
        return false;
    }

    public String getTitle() {
        return "";
    }

    /**
     * Final so that both fields are always assigned together; until it runs, conversation and
     * conversationListener are null.
     */
    public final void setup(
            com.prilara.im.kit.conversation.ConversationFragment conversationListener,
            Conversation conversation) {
        this.conversationListener = conversationListener;
        this.conversation = conversation;
    }

    public int getOrder() {
        return 0;
    }

    public boolean isVisibleFor(Conversation conversationRef) {
        return false;
    }

    public abstract int getType();

    public abstract String getLabel(Context context);

    public abstract void populateMessages(List<UiMessage> list);
}
