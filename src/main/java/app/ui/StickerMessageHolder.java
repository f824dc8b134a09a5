/*
 * Shows a sticker message in a RecyclerView row inside a single ImageView. Binding first sizes the
 * view to the sticker's dp dimensions, with each side capped at 150. It then loads the local file
 * if there is one, skipping the load when that path matches the last one bound. Otherwise it loads
 * the remote URL, or the secret-chat media path, behind a spinning progress placeholder. A
 * received secret-chat sticker is also marked as played through ChatManager.
 */
package app.ui;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.ResourceIds;

import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

@Bound
@MessageContentType(StickerMessageContent.class)
public class StickerMessageHolder extends ConversationMessageHolder {

    public StickerMessageHolder(com.prilara.im.kit.conversation.ConversationFragment fragment, RecyclerView.OooO0oo adapter, View view) {
        super(fragment, adapter, view);
        // Runs after the superclass constructor, so imageView is set before any bindMessage call.
        bindViews(view);
    }

    public ImageView imageView;


    /**
     * Holds the local path loaded most recently. It is cleared after a remote load, so the next
     * local bind always reloads.
     */
    public String lastUrl;

    private void bindViews(View root) {
        imageView = root.findViewById(ResourceIds.Id.contentImageView);
    }

    @Override
    public boolean isMenuItemHidden(UiMessage message, String tag) {
        return super.isMenuItemHidden(message, tag);
    }

    @Override
    public void bindMessage(UiMessage message) {
        StickerMessageContent stickerMessageContent = (StickerMessageContent) message.message.content;
        int width = stickerMessageContent.width;
        // Caps each side at 150dp: a width of 200 becomes 150, while 120 stays 120. Sizing happens
        // before the early return below, so it is applied on every bind.
        imageView.getLayoutParams().width = ScreenMetrics.dp2px(width > 150 ? 150 : width);
        int height = stickerMessageContent.height;
        imageView.getLayoutParams().height = ScreenMetrics.dp2px(height > 150 ? 150 : height);

        if (!TextUtils.isEmpty(stickerMessageContent.localPath)) {
            // Returning here also skips the played marking at the end of the method.
            if(stickerMessageContent.localPath.equals(lastUrl)) {
                return;
            }
            com.bumptech.glide.Glide.with(fragment).load(stickerMessageContent.localPath).into(imageView);
            lastUrl = stickerMessageContent.localPath;
        } else {
            String localMediaPath = stickerMessageContent.remoteUrl;
            if (message.message.conversation.type == Conversation.ConversationType.SecretChat) {
                // Secret chats load from the path MediaFiles derives from the message, not from
                // the remote URL.
                localMediaPath = MediaFiles.getSecretMediaPath(message.message);
            }

            // A spinning drawable, colored with the kit's progress color, that is passed to the
            // request through o0Oo0oo while the image loads.
            ProgressDrawable progressDrawable = new ProgressDrawable(fragment.getContext());
            progressDrawable.setStyle(1);
            progressDrawable.setColor(DrawableLoader.getColor(fragment.getContext(), ResourceIds.Color2.progressColor));
            progressDrawable.setStrokeWidth(3f);
            progressDrawable.start();
            ((ImageRequest) com.bumptech.glide.Glide.with(fragment)
                        .load(localMediaPath)
                        .o0Oo0oo(progressDrawable))
                .into(imageView);
            lastUrl = null;
        }

        if (message.message.conversation.type == Conversation.ConversationType.SecretChat
            && message.message.direction == MessageDirection.Receive) {
            // The check keeps rebinding the same received message from calling setMediaMessagePlayed again once
            // it is Played.
            if (message.message.status != MessageStatus.Played) {
                // The status is updated locally before ChatManager is told the message was played.
                message.message.status = MessageStatus.Played;
                ChatManager.Instance().setMediaMessagePlayed(message.message.messageId);
            }
        }

    }

    public void onClick(View v) {
    }
}
