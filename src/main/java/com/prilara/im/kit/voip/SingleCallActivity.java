package com.prilara.im.kit.voip;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.ResourceIds;

import app.ui.AudioCallFragment;
import app.ui.CallConfig;
import app.ui.CallSession;
import app.ui.VideoCallBinding;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/** The screen of a one-to-one call: it shows the call (AudioCallFragment, and for a video call VideoCallBinding's view) while the engine has one. */
public class SingleCallActivity extends AppCompatActivity {
    public AudioCallFragment fragment;
    /** The video call view, for a call that is not audio-only. */
    public VideoCallBinding video;

    public CallConfig getCallManager() {
        return CallConfig.getCallEngine();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        fragment = new AudioCallFragment();
        getCallManager().listener = fragment;
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        CallSession session = getCallManager().getCurrentSession();
        if (session != null && !session.audioOnly) {
            // A video call: the video call view (the other user and the frame of the picture) under the call's state and buttons,
            // whose view (made at onStart, after this one) lets it through.
            video = VideoCallBinding.inflate(getLayoutInflater(), container);
            UserInfo user = ChatManager.Instance().getUserInfo(session.target, false);
            video.title.setText(ChatManager.Instance().getUserDisplayName(user));
            Glide.with(this).load(user.portrait).placeholder(ResourceIds.DrawableIds.avatarPlaceholder).into(video.avatar);
        }
    }

    /** Hangs up the call, if one is on, and closes the screen. */
    public void finishCall(String reason) {
        CallSession session = getCallManager().getCurrentSession();
        if (session != null) {
            session.hangup();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (getCallManager().listener == fragment) {
            getCallManager().listener = null;
        }
        super.onDestroy();
    }
}
