package app.ui;

import androidx.annotation.Nullable;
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

import com.prilara.im.kit.conversation.ConversationFragment;

import java.io.File;

@Bound
@MessageContentTypes({SoundMessageContent.class, PTTSoundMessageContent.class})
public class SoundMessageHolder extends MessageHolder {

    public ImageView voiceIcon;
    public TextView durationText;
    public RelativeLayout contentLayout;
    @Nullable
    public View unreadDot;

    public SoundMessageHolder(ConversationFragment fragment, RecyclerView.OooO0oo adapter, View itemView) {
        super(fragment, adapter, itemView);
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
    public boolean handleMenuAction(UiMessage message, String menuItemId) {
        // Consumes forward, so the base handler never receives it.
        if (TextUtils.equals("forward", menuItemId)) {
            return true;
        }

        return super.handleMenuAction(message, menuItemId);
    }

    @Override
    public void release() {
    }

    @Override
    public void bind(UiMessage message) {
        super.bind(message);
        // The cast assumes a SoundMessageContent; any other content type throws ClassCastException
        // here.
        SoundMessageContent soundContent = (SoundMessageContent) message.message.content;
        int width = ScreenUtils2.getScreenWidth(fragment.getContext()) / 3;
        // Divides before multiplying, so the per-second step truncates. A 1080 px screen gives
        // 360; with a maximum of 60 that is 6 px per second, so 10 seconds adds 60.
        width = width / Constants2.AUDIO_MAX_DURATION * soundContent.getDuration();
        durationText.setText(soundContent.getDuration() + "''");
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // The 65 dp base keeps the bubble visible when the duration is zero.
        params.width = width + ScreenUtils2.dp2px(65);
        contentLayout.setLayoutParams(params);
        Message msg = message.message;
        // Only received messages update the unread dot; for sent ones, a previous bind's
        // visibility stays.
        if (msg.direction == Direction.Receive) {
            if (msg.status != PlayStatus.Played) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                unreadDot.setVisibility(View.GONE);
            }
        }

        if (message.isPlaying) {
            // The background must be an AnimationDrawable, as set by the non-playing branch.
            AnimationDrawable anim = (AnimationDrawable) voiceIcon.getBackground();
            if (!anim.isRunning())
                anim.start();
        } else {
            // Swaps in a fresh drawable chosen by direction, so a recycled row stops the old
            // animation.
            voiceIcon.setBackground(null);
            if (!(message.message.direction == Direction.Send)) {
                voiceIcon.setBackgroundResource(com.prilara.im.kit.ResourceIds.DrawableIds.audioAnimationReceive);
            } else {
                voiceIcon.setBackgroundResource(com.prilara.im.kit.ResourceIds.DrawableIds.audioAnimationSend);
            }
        }
    }

    public void onClick(View view) {
        File file = MediaFiles.getDownloadFile(message.message);
        if (file == null) {
            return;
        }

        if (file.exists()) {
            conversationViewModel.playAudioMessage(message);
        } else {
            // Skips while a download is running, so a second one is not started.
            if (message.isDownloading)
                return;

            conversationViewModel.downloadMedia(message, file);
        }
    }
}
