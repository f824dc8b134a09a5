package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.GroupViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;

/**
 * The groups the current user is in; a tap opens the group chat, "New group" picks friends for a
 * new group.
 */
public class GroupListActivity extends AppCompatActivity {
    public GroupViewModel groupViewModel;
    public ListView listView;
    public TextView emptyView;
    public List<GroupInfo> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_groups);
        findViewById(R.id.social_input).setVisibility(View.GONE);
        Button create = findViewById(R.id.social_action);
        create.setText(R.string.social_create_group);
        create.setOnClickListener(v -> startActivity(new Intent(this, AddGroupMemberActivity.class)));
        emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.social_no_groups);
        listView = findViewById(R.id.social_list);
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation",
                        new Conversation(Conversation.ConversationType.Group, groups.get(position).target, 0))));
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.getGroupsLiveData().observe(this, this::showGroups);
    }

    @Override
    protected void onResume() {
        super.onResume();
        groupViewModel.loadGroups();
    }

    public void showGroups(List<GroupInfo> list) {
        groups = list == null ? new ArrayList<>() : list;
        List<String> labels = new ArrayList<>();
        for (GroupInfo group : groups) {
            labels.add(group.name + " (" + group.memberCount + ")");
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
