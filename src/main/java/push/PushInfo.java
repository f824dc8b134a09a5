package push;

import androidx.core.app.NotificationManagerCompat;

import app.ui.SdkManager;
import cn.wildfirechat.remote.ChatManager;

/** What the about screen's hidden details tell of push: the token in use and whether notifications may show. */
public class PushInfo {
    public static String getDetail() {
        String token = ChatManager.Instance().getDeviceToken();
        return token == null || token.isEmpty() ? "no token " : "token ";
    }

    public static String getStatus() {
        return NotificationManagerCompat.from(SdkManager.getContext()).areNotificationsEnabled() ? "enabled " : "disabled ";
    }
}
