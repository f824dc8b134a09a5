package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import app.ui.GroupListFragment;

/**
 * The groups the current user is in (GroupListFragment: a tap opens the group chat), and "New group", which
 * picks friends for a new group.
 */
public class GroupListActivity extends AppCompatActivity {
    public GroupListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button create = new Button(this);
        create.setText(R.string.social_create_group);
        create.setOnClickListener(v -> startActivity(new Intent(this, AddGroupMemberActivity.class)));
        root.addView(create);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        fragment = new GroupListFragment();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }
}
