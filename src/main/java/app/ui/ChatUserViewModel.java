package app.ui;

import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The current user's view of users and groups, from the IM client.
 */
public class ChatUserViewModel extends BaseViewModel2 {
    public MutableLiveValue<List<GroupInfo>> groupsLiveData;
    public MutableLiveValue<List<UserInfo>> userInfoLiveData = new MutableLiveValue<>();

    public UserInfo getUserInfo(String userId, boolean refresh) {
        return ChatManager.Instance().getUserInfo(userId, refresh);
    }

    public String getUserDisplayName(UserInfo userInfo) {
        return ChatManager.Instance().getUserDisplayName(userInfo);
    }

    /** The signed-in user's id. */
    public String getCurrentUserId() {
        return ChatManager.Instance().getUserId();
    }

    public String getUserId() {
        return getCurrentUserId();
    }

    /** The user's information, handed on once it is read from the IM client (refreshed from the server when asked). */
    public MutableLiveValue<UserInfo> fetchUserInfo(String userId, boolean refresh) {
        MutableLiveValue<UserInfo> data = new MutableLiveValue<>();
        data.setValue(getUserInfo(userId, refresh));
        return data;
    }

    /** Users whose information changed, so that lists showing them redraw their rows. */
    public MutableLiveValue<List<UserInfo>> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /** The groups the user is in, loaded on the first call. */
    public MutableLiveValue<List<GroupInfo>> getGroups() {
        if (groupsLiveData == null) {
            groupsLiveData = new MutableLiveValue<>();
            ChatManager.Instance().oOooo0o(new ChatListener() {
                @Override
                public void onError(int errorCode) {
                }

                @Override
                public void onGroupsLoaded(List<GroupInfo> groupInfos) {
                    groupsLiveData.setValue(groupInfos);
                }
            });
        }
        return groupsLiveData;
    }
}
