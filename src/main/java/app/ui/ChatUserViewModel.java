package app.ui;

import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The current user's view of users and groups, from the IM client.
 */
public class ChatUserViewModel extends BaseViewModel2 {
    public MutableLiveValue<List<GroupInfo>> groupsLiveData;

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
