/*
 * Callback pair: one method receives a GroupInfo result, the other an integer error code.
 */
package app.ui;

import cn.wildfirechat.model.GroupInfo;

public interface HostInfoListener {
    void onGroupInfo(GroupInfo groupInfo);

    void onError(int errorCode);
}
