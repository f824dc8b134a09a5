/*
 * Binds a voice message row in a conversation list. The constructor looks up the icon, duration
 * label, bubble layout and optional unplayed marker, and wires bubble taps to onClick. bindMessage
 * sizes the bubble in proportion to the clip's duration and shows the marker for received messages
 * not yet played. It also either runs the icon's frame animation while playing or resets the
 * direction-specific animation drawable. onClick plays the local file if it exists, and otherwise
 * starts a download unless one is running.
 */
package app.ui;

import androidx.annotation.Nullable;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.PTTSoundMessageContent;
import cn.wildfirechat.message.SoundMessageContent;

import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder;

import annotation.MessageContentType;
import annotation.ViewHolderType;

import java.io.File;

@ViewHolderType
@MessageContentType({SoundMessageContent.class, PTTSoundMessageContent.class})
public class SoundMessageHolder extends MessageViewHolder {

    public ImageView voiceIcon;
    public TextView durationText;
    public RelativeLayout contentLayout;
    // Null when the item layout has no view with the play-status id.
    @Nullable
    public View unreadDot;

    public SoundMessageHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        bindViews(itemView);
        bindListeners(itemView);
    }

    private void bindViews(View itemView) {
        voiceIcon = itemView.findViewById(com.prilara.im.kit.ResourceIds.Id.audioImageView);
        durationText = itemView.findViewById(com.prilara.im.kit.ResourceIds.Id.durationTextView);
        contentLayout = itemView.findViewById(com.prilara.im.kit.ResourceIds.Id.audioContentLayout);
        unreadDot = itemView.findViewById(com.prilara.im.kit.ResourceIds.Id.playStatusIndicator);
    }

    private void bindListeners(View itemView) {
        itemView.findViewById(com.prilara.im.kit.ResourceIds.Id.audioContentLayout).setOnClickListener(this::onClick);
    }

    @Override
    public boolean onContextMenuItemClick(UiMessage message, String menuItemId) {
        // Reports the forward item as handled, so the base class never processes it for voice
        // messages.
        if (TextUtils.equals("forward", menuItemId)) {
            return true;
        }

        return super.onContextMenuItemClick(message, menuItemId);
    }

    public void release() {
    }

    @Override
    public void bindMessage(UiMessage message) {
        super.bindMessage(message);
        SoundMessageContent soundContent = (SoundMessageContent) message.message.content;
        int width = ScreenMetrics.getScreenWidth(fragment.getContext()) / 3;
        // Integer division runs first. With a 1080px screen, width is 360; if the maximum duration
        // is 60, then 360/60=6, and a 10-second clip gives 60px.
        width = width / RuntimeConfig.AUDIO_MAX_DURATION * soundContent.getDuration();
        durationText.setText(soundContent.getDuration() + "''");
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // The 65dp base keeps a visible bubble even for a zero-length clip.
        params.width = width + ScreenMetrics.dp2px(65);
        contentLayout.setLayoutParams(params);
        Message msg = message.message;
        if (msg.direction == MessageDirection.Receive) {
            if (msg.status != MessageStatus.Played) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                unreadDot.setVisibility(View.GONE);
            }
        }

        if (message.playing) {
            // Expects the background set by the non-playing branch to be an AnimationDrawable. The
            // isRunning check avoids restarting the frames on every rebind.
            AnimationDrawable anim = (AnimationDrawable) voiceIcon.getBackground();
            if (!anim.isRunning())
                anim.start();
        } else {
            // Clearing first means a freshly inflated, stopped animation replaces whatever
            // drawable was left from a previous binding.
            voiceIcon.setBackground(null);
            if (!(message.message.direction == MessageDirection.Send)) {
                voiceIcon.setBackgroundResource(com.prilara.im.kit.ResourceIds.DrawableIds.audioAnimationReceive);
            } else {
                voiceIcon.setBackgroundResource(com.prilara.im.kit.ResourceIds.DrawableIds.audioAnimationSend);
            }
        }
    }

    public void onClick(View view) {
        File file = MediaFiles.getDownloadFile(messageItem.message);
        if (file == null) {
            return;
        }

        if (file.exists()) {
            fragment.viewModel.playAudio(messageItem);
        } else {
            // Avoids issuing a second download request while this item is already downloading.
            if (messageItem.downloading)
                return;

            fragment.viewModel.downloadMedia(messageItem, file);
        }
    }
}
