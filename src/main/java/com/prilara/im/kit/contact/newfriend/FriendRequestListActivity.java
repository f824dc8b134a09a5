package com.prilara.im.kit.contact.newfriend;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.HostFragment;

/**
 * The friend requests the current user received, in HostFragment: each with its reason and an accept
 * button; opening them marks them seen.
 */
public class FriendRequestListActivity extends AppCompatActivity {
    public HostFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        fragment = (HostFragment) getSupportFragmentManager().findFragmentById(container.getId());
        if (fragment == null) {
            fragment = new HostFragment();
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        }
    }
}
