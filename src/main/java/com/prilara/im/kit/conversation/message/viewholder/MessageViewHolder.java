package com.prilara.im.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.UiMessage;

import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.conversation.ConversationFragment;

/** A row of the chat's message list, bound to one message of the chat screen's fragment. */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected UiMessage messageItem;

    public MessageViewHolder(ConversationContext conversationContext, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = conversationContext.getConversationFragment();
        this.adapter = adapter;
    }

    public void bind(UiMessage messageItem, int position) {
        this.messageItem = messageItem;
        bindMessage(messageItem);
    }

    /** Shows the message in the row. */
    public void bindMessage(UiMessage item) {
    }

    /** Whether the long-press menu shows the item of this tag for the message. */
    public boolean isContextMenuVisible(UiMessage message, String tag) {
        return false;
    }

    /** A long-press menu item of this tag was picked; true when the row handled it. */
    public boolean onContextMenuItemClick(UiMessage messageItem, String tag) {
        return false;
    }
}
