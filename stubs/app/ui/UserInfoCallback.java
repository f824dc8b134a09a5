// Stand-in for the IM SDK (stubs/): a list of users, or an error code.
package app.ui;

import java.util.List;

import cn.wildfirechat.model.UserInfo;

public interface UserInfoCallback {
    void onSuccess(List<UserInfo> userInfos);

    void onFailure(int errorCode);
}
