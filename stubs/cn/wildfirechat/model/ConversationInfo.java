// Stand-in for the IM SDK (stubs/): one entry of the conversation list.
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo extends JsonParcel {
    public static final Creator<ConversationInfo> CREATOR = creator(ConversationInfo.class);

    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public String draft;
    public UnreadCount unreadCount = new UnreadCount();
    public int top;
    public boolean isSilent;
    /** Picked in a list that shows checkboxes. */
    public boolean isChecked;
}
