/*
 * Binds a video message row: it sizes a bubble image from the video's thumbnail, shows the
 * formatted duration and a play icon, and picks a local path or a remote URL for the image. A tap
 * on the content area previews the media. For a received video not yet played, the tap also marks
 * it played, both on the message object and through ChatManager. fitSize bounds the bubble: it
 * first raises a short size to the minimum height, then scales an oversized one down.
 */
package com.prilara.im.kit.conversation.message.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.app.AppHelper;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.third.utils.TimeUtils;
import com.prilara.im.kit.utils.FileUtils;
import com.prilara.im.kit.widget.BubbleImageView;

import annotation.MessageContentType;
import annotation.ViewHolderType;
import com.prilara.im.kit.utils.ImageSizeUtils;

import app.ui.UiMessage;

@ViewHolderType
@MessageContentType(VideoMessageContent.class)
public class VideoMessageViewHolder extends MessageViewHolder {
    private static final String TAG = "VideoMessageContentView";
    BubbleImageView videoImage;
    ImageView playIcon;
    TextView durationText;
    private String videoUrl;

    public VideoMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);

        bindViews(itemView);
        bindClickListener(itemView);
    }

    private void bindViews(View itemView) {

        videoImage = itemView.findViewById(R.id.video_image);
        playIcon = itemView.findViewById(R.id.video_play_icon);
        durationText = itemView.findViewById(R.id.video_duration);
    }

    private void bindClickListener(View itemView) {

        itemView.findViewById(R.id.video_content).setOnClickListener(this::onVideoClick);
    }

    private void onVideoClick(View view) {
        markPlayed();
    }

    @Override
    public void bindMessage(UiMessage item) {
        // This maximum width is in pixels and so depends on screen density, while the other bounds
        // passed to fitSize are fixed pixel counts.
        int dp480 = AppHelper.INSTANCE.dpToPx(480);

        VideoMessageContent videoContent = (VideoMessageContent) item.message.content;
        Bitmap thumbnail = videoContent.getThumbnail();
        durationText.setText(TimeUtils.formatDuration(videoContent.getDuration()));

        int width = 300;
        int height = 300;
        if (thumbnail != null) {
            int[] size = ImageSizeUtils.getScaledSize(thumbnail.getWidth(), thumbnail.getHeight());
            // The scaled thumbnail size is doubled; a non-positive dimension falls back to 300,
            // the same default used when there is no thumbnail.
            width = size[0] > 0 ? size[0] * 2 : 300;
            height = size[1] > 0 ? size[1] * 2 : 300;
        }
        // Example with no thumbnail and dp480 = 960: 300x300 is below the 320 minimum height, so
        // it becomes 320x320, which fits and is returned unscaled.
        int[] scaledSize = fitSize(width, height, 320, dp480, 320, 640);
        videoImage.getLayoutParams().width = scaledSize[0];
        videoImage.getLayoutParams().height = scaledSize[1];
        // Set on every bind because RecyclerView reuses this holder for other rows.
        playIcon.setVisibility(View.VISIBLE);

        // localPath is used when FileUtils treats it as a local file; otherwise remoteUrl is used.
        if (FileUtils.isLocalFile(videoContent.localPath)) {
            this.videoUrl = videoContent.localPath;
        } else {
            this.videoUrl = videoContent.remoteUrl;
        }
        bindMessageImage(thumbnail, videoUrl, videoImage);
    }

    /**
     * Keeps the size within the given bounds; a size above the maximum is scaled down
     * with its aspect ratio, but never below the minimum width and height.
     */
    public int[] fitSize(int width, int height, int minWidth, int maxWidth, int minHeight, int maxHeight) {

        if (height < minHeight) {
            width = (int) (width * (float) minHeight / height);
            height = minHeight;
        }

        if (width <= maxWidth && height <= maxHeight) {
            return new int[]{width, height};
        }

        int[] out = new int[2];

        // Example with maxWidth 960: 1000x2000 gives zoom min(0.96, 0.32) = 0.32 and returns
        // 320x640. 2000x400 gives zoom 0.48 and 960x192, then the minimum lifts the height to 320,
        // so the aspect ratio is not kept in that case.
        float zoom = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        out[0] = Math.max((int) (width * zoom), minWidth);
        out[1] = Math.max((int) (height * zoom), minHeight);

        return out;
    }

    void markPlayed() {
        previewMedia();
        Message message = messageItem.message;
        // Only received messages are marked, and only once per message object, since the status is
        // set locally before ChatManager is given the message id.
        if (message.direction == cn.wildfirechat.message.core.MessageDirection.Receive && message.status != cn.wildfirechat.message.core.MessageStatus.Played) {
            message.status = cn.wildfirechat.message.core.MessageStatus.Played;
            ChatManager.Instance().setMediaMessagePlayed(messageItem.message.messageId);
        }
    }

}
