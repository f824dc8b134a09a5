package app.ui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

/**
 * The group messages deleted for everyone through the app server, by group, so that they stay hidden.
 */
public final class MessageUtils {
    public static final MessageUtils INSTANCE = new MessageUtils();

    private final Map<String, Set<Long>> removed = new HashMap<>();

    private MessageUtils() {
    }

    public synchronized void removeMessages(String groupId, Set<Long> messageIds) {
        Set<Long> ids = removed.get(groupId);
        if (ids == null) {
            ids = new HashSet<>();
            removed.put(groupId, ids);
        }
        ids.addAll(messageIds);
    }

    /** Whether a message may be sent on to another conversation: not one of a secret chat. */
    public static boolean canForward(Message message) {
        return message != null && message.content != null && message.conversation.type != Conversation.ConversationType.SecretChat;
    }

    /** Whether the message was deleted for everyone in the group (search leaves it out). */
    public static boolean isSame(String groupId, long messageUid) {
        synchronized (INSTANCE) {
            Set<Long> ids = INSTANCE.removed.get(groupId);
            return ids != null && ids.contains(messageUid);
        }
    }
}
