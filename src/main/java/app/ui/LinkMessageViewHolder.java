/*
 * Shows a link message in a conversation as title, description and thumbnail, and passes the
 * link's title and URL to AppWebViewAct.loadUrl when its content area is tapped. The constructor
 * looks up the views and sets the click listener once. bindMessage refreshes them for each message
 * and keeps the content that onClick later reads.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.LinkMessageContent;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.AppWebViewAct;
import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder;

import annotation.MessageContentType;
import annotation.ViewHolderType;

@ViewHolderType
@MessageContentType(LinkMessageContent.class)
public class LinkMessageViewHolder extends MessageViewHolder {
    public LinkMessageContent content;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView thumbnailView;

    public LinkMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        bindViews(itemView);
        bindClickListeners(itemView);
    }

    private void bindViews(View itemView) {
        thumbnailView = itemView.findViewById(ResourceIds.Id.link_thumbnail);
        titleView = itemView.findViewById(ResourceIds.Id.link_title);
        descriptionView = itemView.findViewById(ResourceIds.Id.link_description);
    }

    private void bindClickListeners(View itemView) {
        itemView.findViewById(ResourceIds.Id.link_content).setOnClickListener(this::onClick);
    }

    @Override
    public void bindMessage(UiMessage message) {
        content = (LinkMessageContent) message.message.content;
        titleView.setText(content.getTitle());
        // Falls back to the URL when the digest is null or empty.
        descriptionView.setText(!TextUtils.isEmpty(content.getContentDigest()) ? content.getContentDigest() : content.getUrl());

        // The placeholder shows until the thumbnail loads.
        Glide.with(fragment).load(content.getThumbnailUrl())
                .placeholder(ResourceIds.LayoutResourceIds.link_thumbnail_default)
                .into(thumbnailView);
    }

    /**
     * Reads content from the last bindMessage call, so it depends on a message having been bound.
     */
    public void onClick(View v) {
        AppWebViewAct.loadUrl(fragment.getContext(), content.getTitle(), content.getUrl());
    }
}
