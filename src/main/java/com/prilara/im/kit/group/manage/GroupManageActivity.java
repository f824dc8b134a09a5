/*
 * Builds the group management screen in code: a header layout holding an action row, with a
 * fragment container that fills the rest. Each onResume refreshes groupInfo from GroupViewModel
 * and then calls show. show rebuilds the buttons and swaps in a fresh GroupMuteFragment for the
 * current mute state. Muting or unmuting everyone goes through the view model and, on success,
 * runs onResume again so the label and the fragment follow the new state. The managers and
 * permissions buttons open further screens with the same "groupInfo" extra.
 */
package com.prilara.im.kit.group.manage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import app.ui.GroupMuteFragment;
import app.ui.GroupViewModel;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * Management of the group in the "groupInfo" extra: mute or unmute everyone, the muted members (GroupMuteFragment), the members'
 * permissions and, for the owner, the managers.
 */
public class GroupManageActivity extends AppCompatActivity {
    public GroupViewModel groupViewModel;
    public GroupInfo groupInfo;
    public LinearLayout actions;
    public int mutedContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra there is nothing to manage, so the screen closes before any view or
        // view model is set up.
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(getLayoutInflater().inflate(R.layout.social_info, root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout muted = new FrameLayout(this);
        muted.setId(R.id.container);
        // Height 0 with weight 1 lets the fragment container take all the height left under the
        // header.
        root.addView(muted, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The fragment transaction in show targets this id.
        mutedContainer = muted.getId();
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_group_manage);
        actions = findViewById(R.id.social_actions);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model's copy is preferred, so a mute change made here or elsewhere shows when
        // the screen returns; when none is found, the extra's copy stays.
        GroupInfo current = groupViewModel.getGroupInfo(groupInfo.target, false);
        if (current != null) {
            groupInfo = current;
        }
        show();
    }

    public void show() {
        // Keeps the first two children of the action row and drops the buttons an earlier show
        // added, so repeated calls do not pile them up.
        actions.removeViews(2, actions.getChildCount() - 2);
        // Example: with mute == 1 the button reads unmute all and calls muteAll(false); any other
        // value offers mute all with muteAll(true).
        addAction(groupInfo.mute == 1 ? R.string.social_unmute_all : R.string.social_mute_all, () -> muteAll(groupInfo.mute != 1));
        // the muted members, or in a muted group those allowed to speak; its header picks more
        getSupportFragmentManager().beginTransaction()
                .replace(mutedContainer, GroupMuteFragment.newInstance(groupInfo, groupInfo.mute == 1)).commitNow();
        GroupMember self = groupViewModel.getGroupMember(groupInfo.target, ChatManager.Instance().getUserId());
        // Only the owner sees the managers button; a member not found locally gets none.
        if (self != null && self.type == GroupMember.GroupMemberType.Owner) {
            addAction(R.string.social_group_managers, () -> open(GroupManagerListActivity.class));
        }
        addAction(R.string.social_member_permissions, () -> open(GroupMemberPermissionActivity.class));
    }

    private void addAction(int text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        actions.addView(button);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("groupInfo", groupInfo));
    }

    public void muteAll(boolean mute) {
        groupViewModel.muteAll(groupInfo.target, mute).observe(this, success -> {
            if (success) {
                // Running onResume again re-reads the group and rebuilds the buttons and the
                // fragment for the new mute state.
                onResume();
            } else {
                // The failure text gets an empty detail argument.
                Toast.makeText(this, getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
