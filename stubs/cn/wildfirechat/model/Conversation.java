// Stand-in for the IM SDK (stubs/): a conversation's key, its type, target and line.
package cn.wildfirechat.model;

import java.util.Objects;

public class Conversation extends JsonParcel {
    public static final Creator<Conversation> CREATOR = creator(Conversation.class);

    public enum ConversationType {
        Single(0), Group(1), ChatRoom(2), Channel(3), SecretChat(5);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType type(int value) {
            for (ConversationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return Single;
        }
    }

    public ConversationType type;
    public String target;
    public int line;

    public Conversation() {
    }

    public Conversation(ConversationType type, String target) {
        this(type, target, 0);
    }

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }

    /** The key the server uses for this conversation as seen by one side. */
    public String key() {
        return type.getValue() + ":" + target + ":" + line;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation c = (Conversation) o;
        return type == c.type && line == c.line && Objects.equals(target, c.target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, target, line);
    }
}
