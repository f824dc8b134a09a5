/*
 * Renders a rich notification card: title, description, an optional image loaded with Glide, a
 * link label, and a list of key/value rows rebuilt on each bind. Tapping the content area opens
 * the content's exUrl in AppWebViewAct with an empty title.
 */
package com.prilara.im.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import cn.wildfirechat.message.notification.RichNotificationMessageContent;
import cn.wildfirechat.model.Conversation;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.AppWebViewAct;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.utils.SecretChatUtils;
import com.prilara.im.kit.widget.RichNotificationItemView;

import uimodel.MessageItem;

@annotation.ViewHolderType
@annotation.MessageContentType(RichNotificationMessageContent.class)
public class RichNotificationViewHolder extends MessageViewHolder {
    TextView titleView;
    TextView descriptionView;
    ImageView imageView;
    LinearLayout dataContainer;
    TextView linkTextView;

    public RichNotificationViewHolder(ConversationContext conversationContext, RecyclerView.OooO0oo_2 adapter, View itemView) {
        super(conversationContext, adapter, itemView);
        initViews(itemView);
        initListeners(itemView);
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.title_text_view);
        descriptionView = view.findViewById(R.id.description_text_view);
        dataContainer = view.findViewById(R.id.data_container);
        imageView = view.findViewById(R.id.image_view);
        linkTextView = view.findViewById(R.id.link_text_view);
    }

    private void initListeners(View view) {
        view.findViewById(R.id.content_layout).setOnClickListener(this::onClick);
    }

    @Override
    public boolean isContextMenuVisible(MessageItem message, String tag) {
        // Rich notifications offer no context menu for any tag, and menu item clicks are reported
        // as not handled.
        return false;
    }

    @Override
    public boolean onContextMenuItemClick(MessageItem messageItem, String tag) {
        return false;
    }

    @Override
    public void bind(MessageItem messageItem, int position) {
        super.bind(messageItem, position);

        RichNotificationMessageContent content = (RichNotificationMessageContent) messageItem.message.content;
        titleView.setText(content.title);
        descriptionView.setText(content.desc);
        // The image view is hidden when exPortrait is null or empty and shown otherwise, so a
        // reused holder's visibility is reset on every bind.
        if (!TextUtils.isEmpty(content.exPortrait)) {
            imageView.setVisibility(View.VISIBLE);
            String imageUrl = content.exPortrait;
            // In secret chats the portrait URL from the content is ignored and replaced by the URL
            // that SecretChatUtils derives from the whole message.
            if (messageItem.message.conversation.type == Conversation.ConversationType.SecretChat) {
                imageUrl = SecretChatUtils.getSecretChatImageUrl(messageItem.message);
            }
            // A new, started CircularProgressDrawable is built on each bind and passed into the
            // Glide request for this image.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(fragment.getContext());
            circularProgressDrawable.Oooo000(1);
            circularProgressDrawable.start();
            Glide.with(fragment).load(imageUrl).o0Oo0oo(circularProgressDrawable).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // An empty exName still sets the text to an empty string, so a reused holder does not keep
        // the previous message's link label.
        if (!TextUtils.isEmpty(content.exName)) {
            linkTextView.setText(content.exName);
        } else {
            linkTextView.setText("");
        }

        // Old rows are cleared first so a reused holder does not keep rows from an earlier message.
        dataContainer.removeAllViews();
        // Each data entry becomes one row view with key as its title and value plus color as its
        // content, added in list order. A null or empty list leaves the container empty.
        if (content.datas != null && content.datas.size() > 0) {
            for (RichNotificationMessageContent.Data data : content.datas) {
                RichNotificationItemView itemView = new RichNotificationItemView(fragment.getContext());
                itemView.setTitle(data.key);
                itemView.setContent(data.value, data.color);
                dataContainer.addView(itemView);
            }
        }
    }

    public void onClick(View view) {
        // The content is read from the holder's messageItem at click time rather than captured
        // during bind.
        RichNotificationMessageContent content = (RichNotificationMessageContent) messageItem.message.content;
        AppWebViewAct.start(fragment.getContext(), "", content.exUrl);
    }
}
