/*
 * A RecyclerView adapter for chat messages. getItemViewType picks a kit row holder by content
 * class, or type 0 for a plain row, and onCreateViewHolder inflates the matching layout and
 * holder. The payload bind stores any UiMessage payload in boundState before the two-argument bind
 * uses it, then flashes the focused message. Plain rows fill in portrait, name, text and time
 * themselves, and taps and long presses reach the MessageClickListener.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.conversation.message.viewholder.GroupNotificationViewHolder;
import com.prilara.im.kit.conversation.message.viewholder.RecallMessageViewHolder;
import com.prilara.im.kit.conversation.message.viewholder.UnknownMessageViewHolder;
import com.prilara.im.kit.conversation.message.viewholder.VideoMessageViewHolder;

import annotation.MessageContentType;

import java.util.Arrays;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Message> items;
    public MessageClickListener listener;
    /** Where the rows of the holders below work; without it every row is a plain message row. */
    public ConversationContext conversationContext;
    /** The message the chat opened at (a search's pick): its row is highlighted while its highlighted flag holds. */
    public UiMessage focus;
    /** The state that the redraw being bound carries, if any. */
    private UiMessage boundState;

    /** The row holders, each for the contents its MessageContentType names, and their layouts. */
    private static final Class<?>[] HOLDERS = {RecallMessageViewHolder.class, GroupNotificationViewHolder.class, ArticlesMessageViewHolder.class,
        UnknownMessageViewHolder.class, VideoMessageViewHolder.class, ImageMessageViewHolder.class, SoundMessageHolder.class,
        StickerViewHolder.class, LinkMessageViewHolder.class};
    /**
     * LAYOUTS[i] belongs to HOLDERS[i], and the switch in onCreateViewHolder builds HOLDERS[type -
     * 1], so all three must change together.
     */
    private static final int[] LAYOUTS = {R.layout.conversation_item_recall_notification, R.layout.conversation_item_notification,
        R.layout.conversation_item_articles, R.layout.conversation_item_unknown, R.layout.conversation_item_video,
        R.layout.conversation_item_image, R.layout.conversation_item_sound, R.layout.conversation_item_sticker,
        R.layout.conversation_item_link};

    public void setOnMessageClickListener(MessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int pos) {
        MessageContent c = items.get(pos).content;
        // Only the exact content class counts, not a subclass, and the first holder in HOLDERS
        // that lists it wins. For example, a content listed by ImageMessageViewHolder, at index 5,
        // gives type 6. Every class in HOLDERS must carry MessageContentType, because its value is
        // read without a null check.
        for (int i = 0; conversationContext != null && c != null && i < HOLDERS.length; i++) {
            if (Arrays.asList(HOLDERS[i].getAnnotation(MessageContentType.class).value()).contains(c.getClass())) {
                return i + 1;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Type 0 means there is no conversationContext, no content, or no holder that lists the
        // content, so a plain row is used.
        if (type > 0) {
            View row = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[type - 1], parent, false);
            switch (type) {
                case 1:
                    return new RecallMessageViewHolder(conversationContext, this, row);
                case 2:
                    return new GroupNotificationViewHolder(conversationContext, this, row);
                case 3:
                    // This holder takes the context's fragment instead of the context.
                    return new ArticlesMessageViewHolder(conversationContext.getConversationFragment(), this, row);
                case 4:
                    return new UnknownMessageViewHolder(conversationContext, this, row);
                case 5:
                    return new VideoMessageViewHolder(conversationContext, this, row);
                case 6:
                    return new ImageMessageViewHolder(conversationContext, this, row);
                case 7:
                    return new SoundMessageHolder(conversationContext, this, row);
                case 8:
                    return new StickerViewHolder(conversationContext, this, row);
                // Type 9, LinkMessageViewHolder, is the last entry, so it falls to default.
                default:
                    return new LinkMessageViewHolder(conversationContext, this, row);
            }
        }
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(v);
    }

    /** A redraw whose payload is the message's new state (as the chat's update gives it, with its send progress) binds that state. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, @NonNull List<Object> payloads) {
        // Only the newest payload counts. An empty list or a payload that is not a UiMessage
        // leaves boundState null, so the row is built from the stored message.
        Object state = payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
        boundState = state instanceof UiMessage ? (UiMessage) state : null;
        onBindViewHolder(holder, pos);
        // Rows are matched by messageId, so any row whose message has that id flashes while the
        // flag is set.
        if (focus != null && focus.highlighted && focus.message.messageId == items.get(pos).messageId) {
            highlightMessage(holder.itemView, focus);
        }
    }

    /** The first commit's row highlight, moved here from ConversationMessageHolder (out of the build), which calls it. */
    public static void highlightMessage(View view, UiMessage uiMessage) {
        // The flash plays three times (the first run plus a repeat count of 2) at 500 ms each,
        // about 1.5 s in all. The row's alpha goes from 0.4 to 0.2 over an accent background. When
        // it ends, the background is removed and highlighted is cleared, so later rebinds no
        // longer flash.
        AlphaAnimation animation = new AlphaAnimation(0.4f, 0.2f);
        view.setBackgroundColor(view.getResources().getColor(R.color.accent));
        animation.setRepeatCount(2);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setBackground(null);
                uiMessage.highlighted = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        Message message = items.get(pos);
        // Two classes are named MessageViewHolder: the kit one, written out in full here, and this
        // adapter's inner class, which handles plain rows below.
        if (holder instanceof com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder) {
            com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder row = (com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder) holder;
            UiMessage item = boundState != null ? boundState : new UiMessage(message);
            // Cleared once used, so a payload state applies only to this one bind.
            boundState = null;
            row.bind(item, pos);
            // The row's holder tells whether its message has the long-press menu (a recall tip has none).
            row.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press; when no menu is shown it returns false,
                // and the press is not consumed.
                boolean shown = listener != null && row.isContextMenuVisible(item, null);
                if (shown) {
                    listener.onMessageClick(message);
                }
                return shown;
            });
            return;
        }
        MessageViewHolder h = (MessageViewHolder) holder;
        h.bind(message);
        // A tap goes to onMessageContentClick first, and to onMessageClick only when that returns
        // false.
        h.itemView.setOnClickListener(v -> {
            if (listener != null && !listener.onMessageContentClick(message, v)) {
                listener.onMessageClick(message);
            }
        });
        // A long press also reports onMessageClick, and it is consumed only when a listener is
        // set.
        h.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMessageClick(message);
            }
            return listener != null;
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setMessages supplies a list.
        return items == null ? 0 : items.size();
    }

    public void setMessages(List<Message> m) {
        // The adapter keeps the given list itself, so appendMessages adds into the caller's list.
        // notifyDataSetChanged redraws every row.
        items = m;
        notifyDataSetChanged();
    }

    public void appendMessages(List<Message> m) {
        // Needs setMessages first and a modifiable list. New rows start at the old size: with 10
        // rows and 3 new ones, rows 10 to 12 are reported as inserted.
        int s = items.size();
        items.addAll(m);
        notifyItemRangeInserted(s, m.size());
    }

    public List<Message> getMessages() {
        return items;
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView portraitView;
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;

        public MessageViewHolder(View v) {
            super(v);
            bindViews(v);
        }

        private void bindViews(View v) {
            portraitView = v.findViewById(R.id.portraitImageView);
            titleView = v.findViewById(R.id.nameTextView);
            contentView = v.findViewById(R.id.contentTextView);
            timeView = v.findViewById(R.id.timeTextView);
        }

        public void bind(Message m) {
            UserInfo u = ChatManager.Instance().getUserInfo(m.sender, false);
            if (u != null) {
                // In a group chat the name comes from the group member lookup; in any other
                // conversation it comes from the user's display name.
                String n = m.conversation.type == Conversation.ConversationType.Group
                    ? ChatManager.Instance().getGroupMemberDisplayName(m.conversation.target, u.uid)
                    : ChatManager.Instance().getUserDisplayName(u);
                titleView.setText(n);
                Glide.with(portraitView).load(u.portrait).placeholder(R.drawable.avatar_default).into(portraitView);
            } else {
                titleView.setText("");
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // earlier sender's portrait cannot arrive after the default avatar is set.
                Glide.with(portraitView).clear(portraitView);
                portraitView.setImageResource(R.drawable.avatar_default);
            }

            MessageContent c = m.content;
            // Notification contents build their text from the message they belong to. All other
            // contents give their digest.
            if (c instanceof NotificationMessageContent) {
                contentView.setText(((NotificationMessageContent) c).formatNotification(m).getFullMsg());
            } else {
                contentView.setText(m.digest());
            }
            timeView.setText(TimeFormatter.format(m.serverTime));
        }
    }

    public interface MessageClickListener {
        void onMessageClick(Message m);

        /** A tap on a message whose content opens by itself (an image, a voice message); true when it did. */
        default boolean onMessageContentClick(Message m, View view) {
            // By default nothing is handled, so every tap falls through to onMessageClick.
            return false;
        }
    }
}
