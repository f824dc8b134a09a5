/*
 * Shows a voice message in a conversation: bind sets the duration label and widens the bubble with
 * the duration, and loadAudio plays the local audio file if present or starts its download
 * otherwise. loadAudio keeps one ConversationMessage wrapper per bound Message, so the downloading
 * flag it checks stays on the same wrapper across calls.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;

import com.prilara.im.kit.ResourceIds;

import java.io.File;

public class SoundMessageViewHolder extends MessageContentViewHolder {
    public ImageView audioIcon;
    public TextView durationText;
    public RelativeLayout audioContainer;
    public ConversationMessage audioMessage;
    /**
     * Records which Message the cached wrapper came from, so a holder rebound to another message
     * gets a fresh wrapper.
     */
    private Message audioMessageSource;

    public SoundMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        audioIcon = itemView.findViewById(ResourceIds.Id.audio_icon);
        audioContainer = itemView.findViewById(ResourceIds.Id.audio_container);
        durationText = itemView.findViewById(ResourceIds.Id.duration_text);
    }

    @Override
    public void bind(Fragment fragment, MessageItem messageItem) {
        super.bind(fragment, messageItem);
        SoundMessageContent soundMessageContent = (SoundMessageContent) messageItem.getMessage().content;
        durationText.setText(soundMessageContent.getDuration() + "''");
        ViewGroup.LayoutParams layoutParams = audioContainer.getLayoutParams();
        // Integer arithmetic: 65dp plus a third of the screen width divided by the maximum
        // duration, times the duration; the division comes first, so with a 1080px screen and a
        // maximum of 60 each second adds 360 / 60 = 6px.
        layoutParams.width = DimensionUtils.dp2px(65) + DimensionUtils.getScreenWidth(fragment.getContext())
                / 3
                / RuntimeConfig.AUDIO_MAX_DURATION
                * soundMessageContent.getDuration();
        audioContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void loadAudio() {
        Message message = messageItem.getMessage();
        // Compared by reference: a new wrapper is made only when the bound Message object changes.
        if (audioMessage == null || audioMessageSource != message) {
            audioMessage = new ConversationMessage(message);
            audioMessageSource = message;
        }
        MessageViewModel messageViewModel = ViewModelProviders.of(fragment).get(MessageViewModel.class);

        final File audioFile = MediaFiles.getMessageFile(message);
        // Nothing happens when no file can be derived for the message.
        if (audioFile == null) {
            return;
        } else if (audioFile.exists()) {
            messageViewModel.playAudio(audioMessage);
        } else {
            // 下载中时，不再次下载
            if (audioMessage.downloading) {
                return;
            }
            messageViewModel.downloadMedia(audioMessage, audioFile);
        }
    }
}
