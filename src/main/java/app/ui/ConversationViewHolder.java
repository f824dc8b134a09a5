/*
 * Binds one message row in a RecyclerView: the sender's avatar and name, a text digest with a
 * highlighted keyword, and the formatted server time. The constructor gets a ChatUserViewModel
 * scoped to the hosting fragment and looks up the four child views once. bind reads user info
 * through that view model and display names through ChatManager, then passes the digest and
 * targetTag to TextHighlighter. setKeyword only changes the keyword that later bind calls use.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

public class ConversationViewHolder extends RecyclerView.ViewHolder {

    public Fragment fragment;

    public ImageView avatarView;

    public TextView nameView;

    public TextView contentView;

    public TextView timeView;

    public ChatUserViewModel viewModel;

    public String targetTag;

    public ConversationViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        viewModel = ViewModelProviders.of(fragment).get(ChatUserViewModel.class);
        // Only SearchResultsFragment seeds the highlight keyword. Other fragments start with null until
        // setKeyword is called.
        if(fragment instanceof SearchResultsFragment){
            this.targetTag = ((SearchResultsFragment) fragment).keyword;
        }
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        avatarView = itemView.findViewById(R.id.avatar_image_view);
        nameView = itemView.findViewById(R.id.name_text_view);
        contentView = itemView.findViewById(R.id.content_text_view);
        timeView = itemView.findViewById(R.id.time_text_view);
    }

    public void bind(Message message) {
        // With no user info, the name is cleared and the default avatar is shown.
        UserInfo userInfo = viewModel.getUserInfo(message.sender, false);
        if (userInfo != null) {
            // Group conversations show the member's display name within that group target; every
            // other conversation type uses the user's general display name.
            String memoryName = message.conversation.type == Conversation.ConversationType.Group ? ChatManager.Instance().getGroupMemberDisplayName(message.conversation.target, userInfo.uid) : ChatManager.Instance().getUserDisplayName(userInfo);
            nameView.setText(memoryName);
            // The default avatar serves as the placeholder while the portrait loads.
            Glide.with(avatarView)
                    .load(userInfo.portrait)
                    .placeholder(R.drawable.default_avatar)
                    .into(avatarView);
        } else {
            nameView.setText("");
            Glide.with(avatarView)
                    .load(R.drawable.default_avatar)
                    .into(avatarView);
        }
        MessageContent content = message.content;
        String digest;
        // Notification contents format their own text from the message; every other content uses
        // the message's tips text.
        if (content instanceof NotificationMessageContent) {
            digest = ((NotificationMessageContent) content).formatNotification(message).getFullMsg();
        }else {
            digest = message.getTipsMessage().getFullMsg();
        }
        // The highlight colour comes from the fragment's context, so the hosting fragment's
        // context is read on every bind.
        TextHighlighter.Companion.highlight(contentView, digest,targetTag,fragment.getContext().getColor(R.color.keyword_highlight));
        timeView.setText(TimeFormatter.format(message.serverTime));

    }

    /**
     * Rows already bound keep their old highlight until bind runs on them again.
     */
    public void setKeyword(String keyword) {
        this.targetTag = keyword;
    }
}
