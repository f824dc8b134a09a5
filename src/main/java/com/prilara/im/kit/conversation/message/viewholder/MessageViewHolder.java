package com.prilara.im.kit.conversation.message.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.UiMessage;
import cn.wildfirechat.message.Message;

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
        updateSendState(messageItem.message);
    }

    /** Shows the message in the row. */
    public void bindMessage(UiMessage item) {
    }

    /** Shows how far the sending of the message is (the bound item's progress while it uploads). */
    public void updateSendState(Message message) {
    }

    /** Opens the media of the message (an image in the viewer, a video in the preview), as a tap on it in the chat does. */
    public void previewMedia() {
        fragment.onMessageContentClick(messageItem.message, itemView);
    }

    /** Shows the image of a media message: its thumbnail until the image at url (a video's frame) is loaded. */
    public void bindMessageImage(Bitmap thumbnail, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        if (thumbnail != null) {
            request = request.placeholder(new BitmapDrawable(imageView.getResources(), thumbnail));
        }
        request.into(imageView);
    }

    /** Whether the long-press menu shows the item of this tag for the message. */
    public boolean isContextMenuVisible(UiMessage message, String tag) {
        return true;
    }

    /** A long-press menu item of this tag was picked; true when the row handled it. */
    public boolean onContextMenuItemClick(UiMessage messageItem, String tag) {
        return false;
    }
}
