package com.prilara.im.kit.voip;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AudioCallFragment;
import app.ui.CallConfig;
import app.ui.CallSession;

/** The screen of a one-to-one call: it shows the call (AudioCallFragment) while the engine has one. */
public class SingleCallActivity extends AppCompatActivity {
    public AudioCallFragment fragment;

    public CallConfig getCallManager() {
        return CallConfig.getCallEngine();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        fragment = new AudioCallFragment();
        getCallManager().listener = fragment;
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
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
