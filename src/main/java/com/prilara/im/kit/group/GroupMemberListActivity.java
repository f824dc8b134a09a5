package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.GroupViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * All members of the group in the "groupInfo" extra, with their alias in the group and role; a tap opens
 * the member's profile.
 */
public class GroupMemberListActivity extends AppCompatActivity {
    public GroupInfo groupInfo;
    public List<GroupMember> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(groupInfo.name);
        findViewById(R.id.social_bar).setVisibility(View.GONE);
        ListView listView = findViewById(R.id.social_list);
        GroupViewModel groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.getGroupMembersLiveData(groupInfo.target, false).observe(this, list -> {
            members = list;
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels(this, groupInfo.target, list)));
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // In a group without private chat only the owner and managers open other members' profiles.
            GroupMember self = groupViewModel.getGroupMember(groupInfo.target, ChatManager.Instance().getUserId());
            GroupInfo current = groupViewModel.getGroupInfo(groupInfo.target, false);
            if (current != null && current.privateChat == 1 && self != null && self.type != GroupMember.GroupMemberType.Owner
                    && self.type != GroupMember.GroupMemberType.Manager && !members.get(position).memberId.equals(current.owner)) {
                Toast.makeText(this, R.string.private_chat_not_allowed, Toast.LENGTH_SHORT).show();
                return;
            }
            UserInfo user = ChatManager.Instance().getUserInfo(members.get(position).memberId, groupInfo.target, false);
            startActivity(new Intent(this, UserInfoActivity.class).putExtra("userInfo", user).putExtra("groupId", groupInfo.target));
        });
    }

    /** Each member's name in the group, with its role or "muted". */
    public static List<String> labels(android.content.Context context, String groupId, List<GroupMember> members) {
        List<String> labels = new ArrayList<>();
        for (GroupMember member : members) {
            String label = member.alias != null && !member.alias.isEmpty() ? member.alias
                    : UserItem.displayName(ChatManager.Instance().getUserInfo(member.memberId, false));
            if (member.type == GroupMember.GroupMemberType.Owner) {
                label += " (" + context.getString(R.string.social_owner) + ")";
            } else if (member.type == GroupMember.GroupMemberType.Manager) {
                label += " (" + context.getString(R.string.social_manager) + ")";
            } else if (member.type == GroupMember.GroupMemberType.Muted) {
                label += " (" + context.getString(R.string.social_muted) + ")";
            }
            labels.add(label);
        }
        return labels;
    }
}
