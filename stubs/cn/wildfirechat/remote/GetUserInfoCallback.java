// Stand-in for the IM SDK (stubs/): one user's info, or an error code.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.UserInfo;

public interface GetUserInfoCallback {
    void onSuccess(UserInfo userInfo);

    void onFail(int errorCode);
}
