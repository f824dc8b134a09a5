/*
 * Fills a bare FrameLayout with a MessageListFragment for one group and one member. The "groupId"
 * and "groupMemberId" extras are passed on as they are, and may be null.
 */
package com.prilara.im.kit.group;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

/**
 * The messages of one member ("groupMemberId") in a group ("groupId"), in MessageListFragment.
 */
public class GroupMemberMessageHistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), MessageListFragment.newInstance(getIntent().getStringExtra("groupId"),
                            getIntent().getStringExtra("groupMemberId")))
                    .commit();
        }
    }
}
