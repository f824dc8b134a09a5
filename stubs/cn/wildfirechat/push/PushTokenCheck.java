// Stand-in for the IM SDK's push module check that MineFragment asks before AppSdk.registerPush
// (cn.wildfirechat.push, not served): true once the push client has handed over a device token.
package cn.wildfirechat.push;

import android.text.TextUtils;

import cn.wildfirechat.remote.ChatManager;

public class PushTokenCheck {
    public static boolean hasDeviceToken() {
        return !TextUtils.isEmpty(ChatManager.Instance().getDeviceToken());
    }
}
