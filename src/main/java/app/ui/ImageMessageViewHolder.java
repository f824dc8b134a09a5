/*
 * Shows an image chat message as a sized bubble and lets the user open it. bindMessage works out a
 * display size from the message's stored dimensions, or a fallback when those are missing, and
 * clamps it through computeImageSize. It then chooses the image source and hands it to
 * bindMessageImage with the thumbnail. updateSendState adjusts the bubble's progress overlay. A
 * tap goes through markAsPlayed, which reports received images as played and then opens the
 * preview.
 */
package app.ui;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder;
import com.prilara.im.kit.utils.FileUtils;
import com.prilara.im.kit.utils.ImageSizeUtils;
import com.prilara.im.kit.widget.BubbleImageView;

import annotation.MessageContentType;
import annotation.ViewHolderType;

/**
 * bindMessage resets the view's layout width, height and imageUrl on every call, so nothing from a
 * row's previous message carries over.
 */
@ViewHolderType
@MessageContentType(ImageMessageContent.class)
public class ImageMessageViewHolder extends MessageViewHolder {
    /**
     * Set on each bind to the local path, remote URL or secret-chat download path.
     */
    public String imageUrl;
    public BubbleImageView imageView;
    /**
     * The super constructor runs first, then the image view is looked up, then its click listener
     * is attached.
     */
    public ImageMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        initImageView(itemView);
        setupClickListener(itemView);
    }

    private void initImageView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    private void setupClickListener(View itemView) {
        itemView.findViewById(R.id.imageView).setOnClickListener(this::onImageClicked);
    }

    private void onImageClicked(View view) {
        markAsPlayed();
    }

    @Override
    public void bindMessage(UiMessage message) {
        // maxSize is both the width cap and the fallback dimension when a scaled thumbnail size is
        // not positive.
        int maxSize = SdkManager.INSTANCE.limitToMaxWidth(480);
        ImageMessageContent imageContent = (ImageMessageContent) message.message.content;
        int imgWidth = (int) imageContent.getImageWidth();
        int imgHeight = (int) imageContent.getImageHeight();
        Bitmap imgBitmap = imageContent.getThumbnail();
        // The fallback applies if either stored dimension is zero or negative. A thumbnail gives a
        // doubled scaled size; without one the bubble starts at 200x200.
        if (imgWidth <= 0 || imgHeight <= 0) {
            if (imgBitmap != null) {
                int[] size = ImageSizeUtils.getScaledSize((int) imageContent.getImageWidth(), (int) imageContent.getImageHeight());
                imgWidth = size[0] > 0 ? size[0] * 2 : maxSize;
                imgHeight = size[1] > 0 ? size[1] * 2 : maxSize;
            } else {
                imgWidth = imgHeight = 200;
            }
        }
        // These bounds feed computeImageSize; the height cap is fixed at 640.
        int minWidth = 320;
        int minHeight = 320;
        int maxWidth = maxSize;
        int maxHeight = 640;
        int[] size = computeImageSize(imgWidth, imgHeight, minWidth, maxWidth, minHeight, maxHeight);
        imageView.getLayoutParams().width = size[0];
        imageView.getLayoutParams().height = size[1];
        // A local file is preferred over the remote URL when the path points to one.
        if (FileUtils.isLocalFile(imageContent.localPath)) {
            this.imageUrl = imageContent.localPath;
        } else {
            this.imageUrl = imageContent.remoteUrl;
        }
        // Secret chats override both choices with the message's download file path.
        if (message.message.conversation.type == Conversation.ConversationType.SecretChat) {
            this.imageUrl = MediaFiles.getDownloadFile(message.message).getPath();
        }
        bindMessageImage(imgBitmap, this.imageUrl, imageView);
    }

    @Override
    public void updateSendState(Message message) {
        super.updateSendState(message);
        if (message.content instanceof ImageMessageContent) {
            MessageStatus status = message.status;
            // Every branch hides the progress and shadow; only the Sending branch also records the
            // current upload percent.
            if (message.direction == MessageDirection.Send) {
                if (status == MessageStatus.Sending) {
                    imageView.setPercent(messageItem.progress);
                    imageView.setProgressVisible(false);
                    imageView.setShadowVisible(false);
                } else if (status == MessageStatus.Send_Failure) {
                    imageView.setProgressVisible(false);
                    imageView.setShadowVisible(false);
                } else if (status == MessageStatus.Sent) {
                    imageView.setProgressVisible(false);
                    imageView.setShadowVisible(false);
                }
            } else {
                imageView.setProgressVisible(false);
                imageView.setShadowVisible(false);
            }
        }
    }

    /**
     * First, a short image is scaled up so its height reaches minHeight. Example: 100x200 with
     * minHeight 320 becomes 160x320, which fits within 480x640 and is returned as is, still below
     * minWidth. A larger image is scaled by the smaller of the two cap ratios, and each side is
     * then raised to its minimum. Example: 1000x500 with caps 480x640 gives scale 0.48 and
     * 480x240, and the height becomes 320, so the aspect ratio is not kept.
     */
    public int[] computeImageSize(int imgWidth, int imgHeight, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (imgHeight < minHeight) {
            imgWidth = (int) (imgWidth * (minHeight / (float) imgHeight));
            imgHeight = minHeight;
        }

        if (imgWidth <= maxWidth && imgHeight <= maxHeight) {
            return new int[]{imgWidth, imgHeight};
        }

        int[] size = new int[2];
        float scale = Math.min(maxWidth / (float) imgWidth, maxHeight / (float) imgHeight);
        size[0] = Math.max((int) (imgWidth * scale), minWidth);
        size[1] = Math.max((int) (imgHeight * scale), minHeight);
        return size;
    }

    /**
     * Only a received message that is not already Played is marked locally and reported by its
     * messageId. previewMedia runs in every case.
     */
    public void markAsPlayed() {
        if (messageItem.message.direction == MessageDirection.Receive && messageItem.message.status != MessageStatus.Played) {
            messageItem.message.status = MessageStatus.Played;
            ChatManager.Instance().setMediaMessagePlayed(messageItem.message.messageId);
        }
        previewMedia();
    }
}
