/*
 * Callback that receives either an error code or updated chat room information.
 */
package app.ui;

import cn.wildfirechat.model.ChatRoomInfo;

public interface ChatRoomCallback {
    public void onError(int errorCode);
    public void onInfoUpdated(ChatRoomInfo info);
}
