package app.ui;

import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.ChatRoomInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;

import java.util.List;

/**
 * 头像提供接口
 */
public interface PortraitProvider {

	/**
	 * 用户头像地址
	 *
	 * @param userInfo 用户信息
	 * @return URL
	 */
	String getUserPortrait(UserInfo userInfo);

	/**
	 * 群组头像地址
	 *
	 * @param groupInfo 群组信息
	 * @return URL
	 */
	String getGroupPortrait(GroupInfo groupInfo, List<UserInfo> members);

	/**
	 * 频道头像地址
	 *
	 * @param channelInfo 频道信息
	 * @return URL
	 */
	default String getChannelPortrait(ChannelInfo channelInfo) {
		// Returns the channel's own portrait field. A null channelInfo throws
		// NullPointerException.
		return channelInfo.portrait;
	}

	/**
	 * 聊天室头像地址
	 *
	 * @param chatRoomInfo 聊天室信息
	 * @return URL
	 */
	default String getChatRoomPortrait(ChatRoomInfo chatRoomInfo) {
		// Returns the room's own portrait field. A null chatRoomInfo throws NullPointerException.
		return chatRoomInfo.portrait;
	}
}
