package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.GroupListFragment;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The groups the current user is in (GroupListFragment: a tap opens the group chat), and "New group", which
 * picks friends for a new group.
 */
public class GroupListActivity extends AppCompatActivity {
    public GroupListFragment fragment;
    /** A group's change, a new group's included, as the IM client tells of it, reaches the list, open under the chat too. */
    private final GroupInfoListener groupInfoListener = this::onGroupInfoChanged;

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
        container.setId(R.id.container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        fragment = new GroupListFragment();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        ChatManager.Instance().addGroupInfoListener(groupInfoListener);
    }

    @Override
    protected void onDestroy() {
        ChatManager.Instance().removeGroupInfoListener(groupInfoListener);
        super.onDestroy();
    }

    /** The listed groups with the changed one in place of its former information, or added. */
    private void onGroupInfoChanged(GroupInfo changed) {
        List<GroupInfo> groups = new ArrayList<>(fragment.groups);
        int i = 0;
        while (i < groups.size() && !groups.get(i).target.equals(changed.target)) {
            i++;
        }
        if (i < groups.size()) {
            groups.set(i, changed);
        } else {
            groups.add(changed);
        }
        fragment.groups = groups;
        fragment.viewModel.setGroups(groups);
        fragment.adapter.setGroups(groups);
        fragment.adapter.notifyDataSetChanged();
    }
}
