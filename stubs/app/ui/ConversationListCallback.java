// Stand-in for the IM SDK (stubs/): the conversation list, or an error code.
package app.ui;

import java.util.List;

import cn.wildfirechat.model.ConversationInfo;

public interface ConversationListCallback {
    void onSuccess(List<ConversationInfo> conversationInfos);

    void onFail(int errorCode);
}
