/*
 * Message row for rich notification content. The constructor looks up the title, subtitle, image,
 * description and key-value container views and puts a click listener on the container. onBind
 * fills those views from the bound message. A click opens the content's exUrl in the app web view,
 * reading the message field inherited from MessageViewHolder rather than any argument. Both
 * context-menu hooks return false for every message and tag.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.notification.RichNotificationMessageContent;
import cn.wildfirechat.model.Conversation;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.AppWebViewAct;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationHost;

@Bound
@ContentType(RichNotificationMessageContent.class)
public class RichNotificationViewHolder extends MessageViewHolder {
    public TextView descriptionView;
    public LinearLayout contentLayout;
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;

    public RichNotificationViewHolder(ConversationHost host, RecyclerView.OooO0oo adapter, View itemView) {
        super(host, adapter, itemView);
        bindViews(itemView);
        bindClickListener(itemView);
    }

    private void bindViews(View itemView) {
        this.titleView = (TextView) itemView.findViewById(R.id.titleTextView);
        this.subtitleView = (TextView) itemView.findViewById(R.id.subtitleTextView);
        this.contentLayout = (LinearLayout) itemView.findViewById(R.id.contentLinearLayout);
        this.imageView = (ImageView) itemView.findViewById(R.id.richImageView);
        this.descriptionView = (TextView) itemView.findViewById(R.id.descriptionTextView);
    }

    private void bindClickListener(View itemView) {
        itemView.findViewById(R.id.richNotificationContainer).setOnClickListener(this::onClick);
    }

    @Override
    public boolean filterContextMenuItem(UiMessage uiMessage, String tag) {
        return false;
    }

    @Override
    public boolean checkContextMenuItem(UiMessage uiMessage, String tag) {
        return false;
    }

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        // The cast holds only for messages whose content is RichNotificationMessageContent, the
        // type named in the ContentType annotation.
        RichNotificationMessageContent content = (RichNotificationMessageContent)
                message.message.content;
        titleView.setText(content.title);
        subtitleView.setText(content.desc);
        if (!TextUtils.isEmpty(content.exPortrait)) {
            imageView.setVisibility(View.VISIBLE);
            String url = content.exPortrait;
            // For secret chats, the image is loaded from the URL that MediaFiles.secretMediaUrl
            // builds from the message, instead of from the raw exPortrait value.
            if (message.message.conversation.type == Conversation.ConversationType.SecretChat) {
                url = MediaFiles.secretMediaUrl(message.message);
            }
            // A freshly started ProgressDrawable is shown as the placeholder while Glide loads the
            // image into imageView.
            var drawable = new ProgressDrawable(host.getContext());
            drawable.setStyle(1);
            drawable.start();
            ((ImageRequestBuilder) Glide.with(host)
                    .load(url)
                    .placeholder(drawable))
                    .into(imageView);
        } else {
            // The image view has to be hidden explicitly, because RecyclerView reuses rows and a
            // reused row could still show the previous message's image.
            imageView.setVisibility(View.GONE);
        }

        // The description text is cleared when exName is empty.
        if (!TextUtils.isEmpty(content.exName)) {
            this.descriptionView.setText(content.exName);
        } else {
            this.descriptionView.setText("");
        }

        // The container is emptied in both branches, so no key-value rows from a previously bound
        // message remain. Each data entry then adds one KeyValueView with its key, value and
        // color. For example, two entries give exactly two rows.
        if (content.datas != null && content.datas.size() > 0) {
            contentLayout.removeAllViews();
            for (RichNotificationMessageContent.Data data : content.datas) {
                KeyValueView itemView = new KeyValueView(host.getContext());
                itemView.setTitle(data.key);
                itemView.setValue(data.value, data.color);
                contentLayout.addView(itemView);
            }
        } else {
            contentLayout.removeAllViews();
        }

    }

    /**
     * content is cast from the inherited message, so this assumes onBind has already bound a rich
     * notification message to this holder.
     */
    public void onClick(View view) {
        RichNotificationMessageContent content = (RichNotificationMessageContent)
                message.message.content;
        AppWebViewAct.loadUrl(host.getContext(), "", content.exUrl);
    }
}
