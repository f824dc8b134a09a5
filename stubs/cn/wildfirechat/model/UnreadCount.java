// Stand-in for the IM SDK (stubs/): unread counts of a conversation or a set of them.
package cn.wildfirechat.model;

public class UnreadCount {
    public int unread;
    public int unreadMention;
    public int unreadMentionAll;

    public UnreadCount() {
    }

    public UnreadCount(int unread, int unreadMention, int unreadMentionAll) {
        this.unread = unread;
        this.unreadMention = unreadMention;
        this.unreadMentionAll = unreadMentionAll;
    }
}
