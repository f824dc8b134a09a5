package com.prilara.im.kit.conversation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.MentionSelectFragment;
import cn.wildfirechat.model.GroupInfo;

/**
 * Hosts MentionSelectFragment for the group of the "groupInfo" extra; the fragment returns the member picked
 * ("userId") or everyone ("mentionAll") as this activity's result and finishes it.
 */
public class MentionSelectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, MentionSelectFragment.newInstance(groupInfo)).commitNow();
        }
    }
}
