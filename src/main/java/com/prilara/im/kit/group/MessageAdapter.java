/*
 * Shows a list of chat messages, each row with the sender's portrait and name, a text preview and
 * the server time, inflated from item_message. setMessages provides the list and addMessages
 * extends it. Both work on the caller's list, which the adapter keeps and getMessages returns. A
 * click on a row looks up the message at that position and passes it to the MessageClickListener,
 * if one is set.
 */
package com.prilara.im.kit.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.third.utils.TimeUtils;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

  public interface MessageClickListener {
    void onMessageClick(Message message);
  }

  /**
   * The row holder is an inner class, so its click handler reads the adapter's listener and list
   * at the moment of the click.
   */
  public class MessageViewHolder extends RecyclerView.ViewHolder {

    protected ImageView portraitView;
    protected TextView nameView;
    protected TextView contentView;
    protected TextView timeView;

    public MessageViewHolder(View itemView) {
      super(itemView);
      initViews(itemView);
      itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The position is read at click time, and NO_POSITION is skipped; a row reports it
              // while it is being removed or just after the data changed.
              int position = getAdapterPosition();
              if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onMessageClick(messages.get(position));
              }
            }
          });
    }

    private void initViews(View view) {
      portraitView = view.findViewById(R.id.portrait);
      nameView = view.findViewById(R.id.name);
      contentView = view.findViewById(R.id.content);
      timeView = view.findViewById(R.id.time);
    }

    public void bind(Message message) {
      UserInfo userInfo =
          ChatManager.getInstance().getUserInfo(message.sender, false);
      // Name and portrait are written only when the sender's user info is found; otherwise those
      // two views are not touched.
      if (userInfo != null) {
        String displayName;
        // In a group conversation the name is the member's display name within that group. Any
        // other conversation type uses the user's general display name.
        if (message.conversation.type == Conversation.ConversationType.Group) {
          displayName =
              ChatManager.getInstance()
                  .getGroupMemberDisplayName(message.conversation.target, userInfo.uid);
        } else {
          displayName = ChatManager.getInstance().getUserDisplayName(userInfo);
        }
        nameView.setText(displayName);
        Glide.with(portraitView)
            .load(userInfo.portrait)
            .placeholder(R.drawable.default_portrait)
            .into(portraitView);
      }

      // Notification messages show their formatted full text, and all other messages show their
      // digest.
      if (message.content instanceof NotificationMessageContent) {
        contentView.setText(
            ((NotificationMessageContent) message.content)
                .formatNotification(message)
                .getFullMsg());
      } else {
        contentView.setText(message.digest());
      }

      timeView.setText(TimeUtils.formatTime(message.serverTime));
    }
  }

  private MessageClickListener clickListener;
  private List<Message> messages;

  /**
   * setMessages must have supplied a list first, because this appends to it in place. For example,
   * with 20 messages shown and 20 more added, rows 20 to 39 are announced as inserted.
   */
  public void addMessages(List<Message> messages) {
    int oldsize = this.messages.size();
    this.messages.addAll(messages);
    notifyItemRangeInserted(oldsize, messages.size());
  }

    public List<Message> getMessages() {
        return messages;
    }

    @NonNull
  @Override
  public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_message, parent, false);
    return new MessageViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
    holder.bind(messages.get(position));
  }

  /**
   * The given list itself is kept, not copied, and every row is redrawn.
   */
  public void setMessages(List<Message> messages) {
    this.messages = messages;
    notifyDataSetChanged();
  }

  public void setOnMessageClickListener(MessageClickListener listener) {
    this.clickListener = listener;
  }

  @Override
  public int getItemCount() {
    // Until setMessages is called the list is null, and the adapter shows no rows.
    return messages == null ? 0 : messages.size();
  }
}
