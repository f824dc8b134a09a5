// Stand-in for the IM SDK (stubs/): how far a user has read a conversation.
package cn.wildfirechat.model;

public class ReadEntry extends JsonParcel {
    public static final Creator<ReadEntry> CREATOR = creator(ReadEntry.class);

    public String userId;
    public Conversation conversation;
    public long readDt;
}
