/*
 * Provides the voice and video call actions of a conversation's extension panel: titles and labels
 * come from string resources, isVisible decides per conversation type, and each tagged click
 * handler first requests any missing runtime permissions and only then starts a one-to-one call or
 * asks the host to pick group members.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.wildfirechat.model.Conversation;

import com.prilara.im.kit.ChatUIKit;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationHost;

public class VoipPlugin extends BasePlugin {
    @Override
    public String getDefaultTitle(Context context) {
        return SdkManager.getString(R.string.voip_video_call);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_voip;
    }

    @Override
    public int getSortOrder() {
        return 99;
    }

    @Override
    public String getLabel(Context context, String tag) {
        // Any tag other than voipAudio, including null, gets the video-call label.
        if ("voipAudio".equals(tag)) {
            return SdkManager.getString(R.string.voip_audio_call);
        } else {
            return SdkManager.getString(R.string.voip_video_call);
        }
    }

    @Override
    public boolean isVisible(Conversation conversation) {
        // Group conversations are hidden when multi-call support is reported; otherwise every type
        // except Single is visible.
        if (conversation.type == Conversation.ConversationType.Group && CallConfig.supportsMultiCall()) {
            return false;
        }

        return conversation.type != Conversation.ConversationType.Single;
    }

    @ExtensionAction(tag = "voipAudio")
    public void onVoipAudioClick(View view, Conversation conversation) {
        String[] permissions;
        // From API 31 BLUETOOTH_CONNECT is a runtime permission, so it joins the list there.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{
                    "android.permission.RECORD_AUDIO",
                    "android.permission.BLUETOOTH_CONNECT"
            };
        } else {
            permissions = new String[]{
                    "android.permission.RECORD_AUDIO"
            };
        }

        permissions = getMissingPermissions(permissions); // 处理权限过滤
        if (permissions.length > 0) {
            // The handler returns after asking, so the user has to click again once the
            // permissions are granted.
            fragment.requestPermissions(permissions, 100);
            return;
        }

        // 发起对应会话类型的音频通话
        switch (conversation.type) {
            case Single:
                startAudioCall(conversation.target);
                break;
            // true asks for an audio call, matching the flag startAudioCall passes; conversation
            // types other than Single and Group do nothing.
            case Group:
                ((ConversationHost) host).pickGroupMembersForCall(true);
                break;
        }
    }

    @ExtensionAction(tag = "voipVideo")
    public void onVoipVideoClick(View view, Conversation conversation) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{
                    "android.permission.RECORD_AUDIO",
                    "android.permission.CAMERA",
                    "android.permission.BLUETOOTH_CONNECT"
            };
        } else {
            permissions = new String[]{
                    "android.permission.RECORD_AUDIO",
                    "android.permission.CAMERA"
            };
        }

        permissions = getMissingPermissions(permissions);
        if (permissions.length > 0) {
            fragment.requestPermissions(permissions, 100);
            return;
        }

        // 发起对应会话类型的视频通话
        switch (conversation.type) {
            case Single:
                startVideoCall(conversation.target);
                break;
            // false selects a video call here.
            case Group:
                ((ConversationHost) host).pickGroupMembersForCall(false);
                break;
        }
    }

    public final void startAudioCall(String targetId) {
        // The last argument is true for audio, as opposed to startVideoCall.
        ChatUIKit.startSingleCall(fragment, targetId, true);
    }

    public final void startVideoCall(String targetId) {
        ChatUIKit.startSingleCall(fragment, targetId, false);
    }
}
