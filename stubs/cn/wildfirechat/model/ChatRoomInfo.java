// Stand-in for the IM SDK (stubs/): a chat room (this server serves none).
package cn.wildfirechat.model;

public class ChatRoomInfo extends JsonParcel {
    public static final Creator<ChatRoomInfo> CREATOR = creator(ChatRoomInfo.class);

    public String chatRoomId;
    public String title;
    public String desc;
    public String portrait;
    public int memberCount;
}
