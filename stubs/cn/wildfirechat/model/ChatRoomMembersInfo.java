// Stand-in for the IM SDK (stubs/): the members of a chat room.
package cn.wildfirechat.model;

import java.util.List;

public class ChatRoomMembersInfo {
    public int memberCount;
    public List<String> members;
}
