// Stand-in for the IM SDK (stubs/): a message, its conversation, sender, content and state.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.JsonParcel;
import cn.wildfirechat.model.TipsMessageBean;

public class Message implements Parcelable {
    /** Id on this client (the server's uid once the server has it). */
    public long messageId;
    public Conversation conversation;
    public String sender;
    public String[] toUsers;
    public MessageContent content;
    public MessageDirection direction = MessageDirection.Send;
    public MessageStatus status = MessageStatus.Sending;
    /** Id on the server. */
    public long messageUid;
    public long serverTime;
    public String localExtra;

    public Message() {
    }

    public Message(Message m) {
        messageId = m.messageId;
        conversation = m.conversation;
        sender = m.sender;
        toUsers = m.toUsers;
        content = m.content;
        direction = m.direction;
        status = m.status;
        messageUid = m.messageUid;
        serverTime = m.serverTime;
        localExtra = m.localExtra;
    }

    /** The message as a tip line: a notification's own text, else its digest. */
    public TipsMessageBean getTipsMessage() {
        return content == null ? new TipsMessageBean("") : content.getTipsMessage(this);
    }

    public String digest() {
        return content == null ? "" : content.digest(this);
    }

    /** The message as the server carries it: its fields with the content as {type, data}. */
    public JsonObject toJson() {
        return toJson(false);
    }

    /** As a parcel carries it within this device, local paths included. */
    private JsonObject toJson(boolean local) {
        JsonObject o = new JsonObject();
        o.addProperty("messageId", messageId);
        o.add("conversation", JsonParcel.GSON.toJsonTree(conversation));
        o.addProperty("sender", sender);
        o.add("toUsers", JsonParcel.GSON.toJsonTree(toUsers));
        o.add("content", MessageContent.toJson(content, local));
        o.addProperty("direction", direction.name());
        o.addProperty("status", status.name());
        o.addProperty("messageUid", messageUid);
        o.addProperty("serverTime", serverTime);
        o.addProperty("localExtra", localExtra);
        return o;
    }

    public static Message fromJson(JsonObject o) {
        Message m = new Message();
        m.messageId = o.get("messageId").getAsLong();
        m.conversation = JsonParcel.GSON.fromJson(o.get("conversation"), Conversation.class);
        m.sender = str(o, "sender");
        m.toUsers = JsonParcel.GSON.fromJson(o.get("toUsers"), String[].class);
        m.content = MessageContent.fromJson(o.getAsJsonObject("content"));
        m.direction = MessageDirection.valueOf(o.get("direction").getAsString());
        m.status = MessageStatus.valueOf(o.get("status").getAsString());
        m.messageUid = o.get("messageUid").getAsLong();
        m.serverTime = o.get("serverTime").getAsLong();
        m.localExtra = str(o, "localExtra");
        return m;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub parcels the whole message as one JSON string that keeps the local file path;
        // the SDK's Message instead writes each field to the parcel one by one.
        dest.writeString(toJson(true).toString());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return fromJson(com.google.gson.JsonParser.parseString(source.readString()).getAsJsonObject());
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
