package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.ContactViewModel;
import app.ui.GroupViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Picks friends: for the group in the "groupInfo" extra they are added to it; without one they and the
 * current user make a new group, named after its first members, whose chat opens.
 */
public class AddGroupMemberActivity extends AppCompatActivity {
    public GroupViewModel groupViewModel;
    public GroupInfo groupInfo;
    public ListView listView;
    public List<UserInfo> candidates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(groupInfo == null ? R.string.social_create_group : R.string.social_add_members);
        findViewById(R.id.social_input).setVisibility(View.GONE);
        Button done = findViewById(R.id.social_action);
        done.setText(groupInfo == null ? R.string.social_create : R.string.social_done);
        done.setOnClickListener(v -> submit(picked()));
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        ContactViewModel contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        List<String> labels = new ArrayList<>();
        for (UserItem item : UserItem.fromUserInfos(contactViewModel.getUserList(false))) {
            if (groupInfo == null || groupViewModel.getGroupMember(groupInfo.target, item.getUserInfo().uid) == null) {
                candidates.add(item.getUserInfo());
                labels.add(UserItem.displayName(item.getUserInfo()));
            }
        }
        listView = findViewById(R.id.social_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
    }

    public List<UserInfo> picked() {
        List<UserInfo> users = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < candidates.size(); i++) {
            if (checked.get(i)) {
                users.add(candidates.get(i));
            }
        }
        return users;
    }

    public void submit(List<UserInfo> users) {
        if (users.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (UserInfo user : users) {
            ids.add(user.uid);
        }
        if (groupInfo != null) {
            groupViewModel.addGroupMembers(groupInfo, ids, null, null).observe(this, this::onDone);
            return;
        }
        StringBuilder name = new StringBuilder(UserItem.displayName(ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false)));
        for (int i = 0; i < users.size() && i < 3; i++) {
            name.append("、").append(UserItem.displayName(users.get(i)));
        }
        groupViewModel.createGroup(name.toString(), ids).observe(this, groupId -> {
            // The new group's chat opens in place of the picker.
            if (groupId != null) {
                startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation",
                        new Conversation(Conversation.ConversationType.Group, groupId, 0)));
            }
            onDone(groupId != null);
        });
    }

    private void onDone(Boolean success) {
        if (success) {
            // GroupMembersFragment reloads its list on result code 2
            setResult(2);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
        }
    }
}
