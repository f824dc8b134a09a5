// Stand-in for the IM SDK (stubs/): the content of a message; each kind has a type number on the wire.
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.message.notification.*;
import app.ui.PersistMode;
import cn.wildfirechat.model.JsonParcel;
import cn.wildfirechat.model.TipsMessageBean;

public abstract class MessageContent {
    /** 0 none, 1 some users (mentionedTargets), 2 everyone. */
    public int mentionedType;
    public List<String> mentionedTargets;
    public String extra;
    /** The text a push notification shows; empty for the digest. */
    public String pushContent;

    /** The short text shown for the message in lists and notifications. */
    public abstract String digest(Message message);

    public static final Map<Integer, Class<? extends MessageContent>> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(0, UnknownMessageContent.class);
        TYPES.put(1, TextMessageContent.class);
        TYPES.put(2, SoundMessageContent.class);
        TYPES.put(3, ImageMessageContent.class);
        TYPES.put(5, FileMessageContent.class);
        TYPES.put(6, VideoMessageContent.class);
        TYPES.put(7, StickerMessageContent.class);
        TYPES.put(8, LinkMessageContent.class);
        TYPES.put(11, CompositeMessageContent.class);
        TYPES.put(13, ArticlesMessageContent.class);
        TYPES.put(23, PTTSoundMessageContent.class);
        TYPES.put(80, RecallMessageContent.class);
        TYPES.put(90, TipNotificationContent.class);
        TYPES.put(91, TypingMessageContent.class);
        TYPES.put(92, FriendAddedMessageContent.class);
        TYPES.put(93, FriendGreetingMessageContent.class);
        TYPES.put(94, FriendCancelMessageContent.class);
        TYPES.put(95, FriendBlocklMessageContent.class);
        TYPES.put(100, RichNotificationMessageContent.class);
        TYPES.put(104, CreateGroupNotificationContent.class);
        TYPES.put(105, AddGroupMemberNotificationContent.class);
        TYPES.put(106, KickoffGroupMemberNotificationContent.class);
        TYPES.put(107, QuitGroupNotificationContent.class);
        TYPES.put(108, DismissGroupNotificationContent.class);
        TYPES.put(109, TransferGroupOwnerNotificationContent.class);
        TYPES.put(110, ChangeGroupNameNotificationContent.class);
        TYPES.put(111, ModifyGroupAliasNotificationContent.class);
        TYPES.put(112, ChangeGroupPortraitNotificationContent.class);
        TYPES.put(113, GroupMuteNotificationContent.class);
        TYPES.put(114, GroupJoinTypeNotificationContent.class);
        TYPES.put(116, GroupSetManagerNotificationContent.class);
        TYPES.put(117, GroupMuteMemberNotificationContent.class);
        TYPES.put(118, GroupAllowMemberNotificationContent.class);
        TYPES.put(119, KickoffGroupMemberVisibleNotificationContent.class);
        TYPES.put(120, QuitGroupVisibleNotificationContent.class);
        TYPES.put(121, ModifyGroupExtraNotificationContent.class);
        TYPES.put(122, ModifyGroupMemberExtraNotificationContent.class);
        TYPES.put(140, StartSecretChatMessageContent.class);
        TYPES.put(400, CallStartMessageContent.class);
        TYPES.put(401, CallAnswerMessageContent.class);
        TYPES.put(402, CallByeMessageContent.class);
        TYPES.put(403, AddParticipantsMessageContent.class);
    }

    /** The content as a tip line (notifications override it with their text). */
    public TipsMessageBean getTipsMessage(Message message) {
        return new TipsMessageBean(digest(message));
    }

    /** How the content is kept: stored and counted as unread, unless a kind says otherwise. */
    public PersistMode getPersistMode() {
        return PersistMode.Persist_And_Count;
    }

    public int getMessageContentType() {
        for (Map.Entry<Integer, Class<? extends MessageContent>> e : TYPES.entrySet()) {
            if (e.getValue() == getClass()) {
                return e.getKey();
            }
        }
        return 0;
    }

    /** Text that message search matches. */
    public String searchableContent() {
        return "";
    }

    /** The content as {type, data}; a media file's localPath, a file of this device alone, only when local (a parcel). */
    public static JsonObject toJson(MessageContent content, boolean local) {
        JsonObject o = new JsonObject();
        o.addProperty("type", content == null ? 0 : content.getMessageContentType());
        JsonObject data = content == null ? new JsonObject() : JsonParcel.GSON.toJsonTree(content).getAsJsonObject();
        if (!local) {
            data.remove("localPath");
        }
        o.add("data", data);
        o.addProperty("searchable", content == null ? "" : content.searchableContent());
        return o;
    }

    public static MessageContent fromJson(JsonObject o) {
        Class<? extends MessageContent> cls = TYPES.get(o.get("type").getAsInt());
        return JsonParcel.GSON.fromJson(o.get("data"), cls == null ? UnknownMessageContent.class : cls);
    }
}
