/*
 * A callback interface that receives a chat room's member count and its member info.
 */
package app.ui;

import cn.wildfirechat.model.ChatRoomMembersInfo;

public interface ChatRoomListener {
    void onMemberCount(int count);
    void onMembersInfo(ChatRoomMembersInfo info);
}
