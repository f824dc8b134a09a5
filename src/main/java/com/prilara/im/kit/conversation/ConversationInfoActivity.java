package com.prilara.im.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.group.AddGroupMemberActivity;
import com.prilara.im.kit.group.GroupMemberListActivity;
import com.prilara.im.kit.group.RemoveGroupMemberActivity;
import com.prilara.im.kit.group.SetGroupAnnouncementActivity;
import com.prilara.im.kit.group.SetGroupNameActivity;
import com.prilara.im.kit.group.SetGroupRemarkActivity;
import com.prilara.im.kit.group.manage.GroupManageActivity;
import com.prilara.im.kit.user.UserInfoActivity;

import app.ui.GroupViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Information on a conversation ("conversationInfo", else "group_id" or "user_id"): for a group its name,
 * announcement and members with what the current user may do there (members, name, announcement, remark,
 * own alias, management, clear history, quit or dismiss); for a user the profile and clearing the history.
 */
public class ConversationInfoActivity extends AppCompatActivity {
    public GroupViewModel groupViewModel;
    public Conversation conversation;
    public GroupInfo groupInfo;
    public GroupMember selfMember;
    public TextView titleView;
    public TextView detailView;
    public LinearLayout actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationInfo conversationInfo = getIntent().getParcelableExtra("conversationInfo");
        String groupId = getIntent().getStringExtra("group_id");
        String userId = getIntent().getStringExtra("user_id");
        if (conversationInfo != null) {
            conversation = conversationInfo.conversation;
        } else if (groupId != null) {
            conversation = new Conversation(Conversation.ConversationType.Group, groupId, 0);
        } else if (userId != null) {
            conversation = new Conversation(Conversation.ConversationType.Single, userId, 0);
        } else {
            finish();
            return;
        }
        setContentView(R.layout.social_info);
        titleView = findViewById(R.id.social_title);
        detailView = findViewById(R.id.social_detail);
        actions = findViewById(R.id.social_actions);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.getGroupsLiveData().observe(this, groups -> show());
    }

    @Override
    protected void onResume() {
        super.onResume();
        show();
        if (isGroup()) {
            groupViewModel.loadGroups();
        }
    }

    public boolean isGroup() {
        return conversation.type == Conversation.ConversationType.Group;
    }

    public void show() {
        actions.removeViews(2, actions.getChildCount() - 2);
        if (!isGroup()) {
            UserInfo user = ChatManager.Instance().getUserInfo(conversation.target, false);
            titleView.setText(user == null ? conversation.target : UserItem.displayName(user));
            addAction(titleView.getText().toString(), () -> {
                if (user != null) {
                    startActivity(new Intent(this, UserInfoActivity.class).putExtra("userInfo", user));
                }
            });
            addAction(getString(R.string.social_clear_history), () -> ChatManager.Instance().o00O0(conversation));
            return;
        }
        groupInfo = groupViewModel.getGroupInfo(conversation.target, false);
        selfMember = groupViewModel.getGroupMember(conversation.target, ChatManager.Instance().getUserId());
        if (groupInfo == null || selfMember == null) {
            titleView.setText(R.string.social_not_in_group);
            detailView.setText("");
            return;
        }
        titleView.setText(groupInfo.name);
        detailView.setText(GroupViewModel.getAnnouncement(groupInfo));
        boolean owner = selfMember.type == GroupMember.GroupMemberType.Owner;
        boolean manager = owner || selfMember.type == GroupMember.GroupMemberType.Manager;
        addAction(getString(R.string.social_group_members, groupInfo.memberCount), () -> open(GroupMemberListActivity.class));
        addAction(getString(R.string.social_add_members), () -> open(AddGroupMemberActivity.class));
        if (manager) {
            addAction(getString(R.string.social_remove_members), () -> open(RemoveGroupMemberActivity.class));
        }
        addAction(getString(R.string.social_group_name), () -> openIfManager(SetGroupNameActivity.class, manager));
        addAction(getString(R.string.social_group_announcement), () -> openIfManager(SetGroupAnnouncementActivity.class, manager));
        addAction(getString(R.string.social_group_remark), () -> open(SetGroupRemarkActivity.class));
        addAction(getString(R.string.social_my_group_alias) + ": " + (selfMember.alias == null ? "" : selfMember.alias), this::editMyAlias);
        if (manager) {
            addAction(getString(R.string.social_group_manage), () -> open(GroupManageActivity.class));
        }
        addAction(getString(R.string.social_clear_history), this::clearHistory);
        addAction(getString(owner ? R.string.social_dismiss_group : R.string.social_quit_group), this::quit);
    }

    private void addAction(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        actions.addView(button);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("groupInfo", groupInfo));
    }

    /** A restricted group's name and announcement are changed by its owner and managers only. */
    private void openIfManager(Class<?> screen, boolean manager) {
        if (groupInfo.type == GroupInfo.GroupType.Restricted && !manager) {
            Toast.makeText(this, "仅群主/管理员可修改", Toast.LENGTH_SHORT).show();
            return;
        }
        open(screen);
    }

    public void editMyAlias() {
        EditText input = new EditText(this);
        input.setText(selfMember.alias);
        new AlertDialog.Builder(this)
                .setTitle(R.string.social_my_group_alias)
                .setView(input)
                .setPositiveButton(R.string.social_save, (dialog, which) -> setMyAlias(input.getText().toString().trim()))
                .show();
    }

    public void setMyAlias(String alias) {
        groupViewModel.setMyAlias(groupInfo.target, alias).observe(this, this::onDone);
    }

    public void clearHistory() {
        groupViewModel.clearHistory(groupInfo.target).observe(this, this::onDone);
    }

    /** The owner dismisses the group, anyone else quits it; either way the group leaves the user's list. */
    public void quit() {
        boolean owner = selfMember.type == GroupMember.GroupMemberType.Owner;
        (owner ? groupViewModel.dissolveGroup(groupInfo.target, null, null) : groupViewModel.quitGroup(groupInfo.target, null, null))
                .observe(this, success -> {
                    if (success) {
                        ChatManager.Instance().o0OO0O0(conversation, true);
                        finish();
                    } else {
                        onDone(false);
                    }
                });
    }

    private void onDone(Boolean success) {
        if (success) {
            show();
        } else {
            Toast.makeText(this, getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
        }
    }
}
