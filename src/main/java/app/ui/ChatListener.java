package app.ui;

import java.util.List;

import cn.wildfirechat.model.GroupInfo;

/**
 * Receives the user's groups from ChatManager, or an error code.
 */
public interface ChatListener {
    void onError(int errorCode);

    void onGroupsLoaded(List<GroupInfo> groupInfos);
}
