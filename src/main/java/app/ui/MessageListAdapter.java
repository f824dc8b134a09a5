package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

/**
 * Binds each Message to one row of R.layout.item_message. The list held in items is the one the
 * adapter reads from directly.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    public List<Message> items;
    public MessageClickListener listener;

    public void setOnMessageClickListener(MessageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // The row is inflated without attaching it to parent. RecyclerView adds the row itself,
        // and parent only supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder h, int pos) {
        Message message = items.get(pos);
        h.bind(message);
        h.itemView.setOnClickListener(v -> {
            if (listener != null && !listener.onMessageContentClick(message, v)) {
                listener.onMessageClick(message);
            }
        });
        h.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMessageClick(message);
            }
            return listener != null;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMessages is
        // called.
        return items == null ? 0 : items.size();
    }

    public void setMessages(List<Message> m) {
        // The caller's list is kept by reference, not copied. Later changes made through that list
        // are not announced to the view.
        items = m;
        notifyDataSetChanged();
    }

    public void appendMessages(List<Message> m) {
        // Requires a non-null, modifiable list. The old size is the first new position: with 10
        // items, appending 3 announces positions 10 to 12.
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
            UserInfo u = ChatManager.o000OooO().getUserInfo(m.sender, false);
            if (u != null) {
                // Group chats resolve the name from the group target and the sender's uid. Every
                // other conversation type resolves it from u alone.
                String n = m.conversation.type == Conversation.ConversationType.Group
                    ? ChatManager.o000OooO().getGroupMemberDisplayName(m.conversation.target, u.uid)
                    : ChatManager.o000OooO().getUserDisplayName(u);
                titleView.setText(n);
                Glide.with(portraitView).load(u.portrait).placeholder(R.drawable.avatar_default).into(portraitView);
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
            return false;
        }
    }
}
