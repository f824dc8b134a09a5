/*
 * Builds and fills one row of the conversation list. The constructor finds the child views once
 * and sends a long press to showActions. bind stores the ConversationInfo in info and draws the
 * row from it; showActions later reads that same info, so bind must run before the first long
 * press. Names and portraits come from ChatManager lookups, and each chosen action goes straight
 * to ChatManager without redrawing the row here.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * One row of the conversation list: the target's name and portrait, the draft or the last message, its time
 * and the unread count. A conversation set on top shows on a tinted row. A long press offers the
 * conversation actions: on top or off it, mark read, mute or unmute, remove.
 */
public class ConversationListViewHolder extends RecyclerView.ViewHolder {
    /**
     * An opaque light grey ARGB color for rows whose conversation is on top; every other row gets
     * 0, which is fully transparent.
     */
    public static final int TOP_BACKGROUND = 0xFFEFEFEF;

    public Fragment fragment;
    public ImageView avatarView;
    public TextView nameView;
    public TextView contentView;
    public TextView timeView;
    public TextView unreadView;
    /**
     * Null until bind runs, and replaced on each rebind when the holder is recycled for another
     * conversation.
     */
    public ConversationInfo info;

    public ConversationListViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        avatarView = itemView.findViewById(R.id.avatar_image_view);
        nameView = itemView.findViewById(R.id.name_text_view);
        contentView = itemView.findViewById(R.id.content_text_view);
        timeView = itemView.findViewById(R.id.time_text_view);
        unreadView = itemView.findViewById(R.id.unread_count_text_view);
        // Returning true consumes the long press, so no ordinary click follows it.
        itemView.setOnLongClickListener(v -> {
            showActions();
            return true;
        });
    }

    /** The actions of ConversationActions that apply to the row's conversation, in a list to pick from. */
    public void showActions() {
        Conversation conversation = info.conversation;
        ChatManager chat = ChatManager.Instance();
        // actions and labels are parallel arrays of the same length and order, so the dialog's
        // index which selects the action behind the tapped label. The first and third entries are
        // chosen from the current state: top above 0 offers cancel, and silent offers unmute.
        String[] actions = {
                info.top > 0 ? ConversationActions.cancelStickTopAction : ConversationActions.stickTopAction,
                ConversationActions.markAsReadAction,
                info.isSilent ? ConversationActions.markAsUnmuteAction : ConversationActions.markAsMuteAction,
                ConversationActions.removeAction};
        int[] labels = {
                info.top > 0 ? R.string.conversation_cancel_top : R.string.conversation_top,
                R.string.conversation_mark_read,
                info.isSilent ? R.string.conversation_unmute : R.string.conversation_mute,
                R.string.conversation_remove};
        String[] items = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            items[i] = itemView.getContext().getString(labels[i]);
        }
        new AlertDialog.Builder(itemView.getContext()).setItems(items, (dialog, which) -> {
            switch (actions[which]) {
                case ConversationActions.stickTopAction:
                case ConversationActions.cancelStickTopAction:
                    // info.top == 0 turns one call into a toggle: top 0 pins the conversation
                    // (true), and any top above 0 unpins it (false).
                    chat.setConversationTop(conversation, info.top == 0);
                    break;
                case ConversationActions.markAsReadAction:
                    chat.clearUnreadStatus(conversation);
                    break;
                case ConversationActions.markAsMuteAction:
                case ConversationActions.markAsUnmuteAction:
                    // Negating isSilent flips the mute state whichever of the two labels was
                    // shown.
                    chat.setConversationSilent(conversation, !info.isSilent, null);
                    break;
                default:
                    chat.removeConversation(conversation, false);
                    break;
            }
        }).show();
    }

    public void bind(ConversationInfo info, int position) {
        this.info = info;
        Conversation conversation = info.conversation;
        // The target id is the fallback name and null the fallback portrait, kept whenever the
        // lookup returns null; groups use group info, and every other type uses user info.
        String name = conversation.target;
        String portrait = null;
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
            if (groupInfo != null) {
                name = groupInfo.name;
                portrait = groupInfo.portrait;
            }
        } else {
            UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
            if (userInfo != null) {
                name = ChatManager.Instance().getUserDisplayName(userInfo);
                portrait = userInfo.portrait;
            }
        }
        nameView.setText(name);
        // The default avatar shows while loading and also when the portrait is null.
        Glide.with(avatarView).load(portrait).placeholder(R.drawable.avatar_default).into(avatarView);

        // A non-empty draft takes priority over the last message and is wrapped in the
        // conversation_draft format string.
        if (!FlagNameUtil.isEmpty(info.draft)) {
            contentView.setText(itemView.getContext().getString(R.string.conversation_draft, info.draft));
        } else if (info.lastMessage != null) {
            contentView.setText(info.lastMessage.digest());
        } else {
            // Setting empty text clears whatever the recycled row showed before.
            contentView.setText("");
        }
        timeView.setText(TimeFormatter.format(info.timestamp));

        // A null unreadCount counts as 0, which hides the badge; 3 shows "3".
        int unread = info.unreadCount == null ? 0 : info.unreadCount.unread;
        unreadView.setText(String.valueOf(unread));
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Non-top rows are reset to 0 explicitly, so a recycled holder does not keep the previous
        // row's tint.
        itemView.setBackgroundColor(info.top > 0 ? TOP_BACKGROUND : 0);
    }
}
