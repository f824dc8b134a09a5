/*
 * Hosts GroupMembersFragment in a layout built in code: a title with the group's name above a
 * container that fills the remaining height. A missing extra closes the activity before any view
 * is set. labels is a static helper that turns a member list into display strings, one per member,
 * each with an optional role suffix.
 */
package com.prilara.im.kit.group;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.UserItem;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * All members of the group in the "groupInfo" extra: the tree's GroupMembersFragment (a tap opens the member's
 * profile, the owner or a manager removes a member from its menu, the footer adds members).
 */
public class GroupMemberListActivity extends AppCompatActivity {
    public GroupInfo groupInfo;
    public GroupMembersFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        // Nothing else in onCreate can run without the group, so the activity closes here.
        if (groupInfo == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(groupInfo.name);
        title.setTextSize(20);
        root.addView(title);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        // A height of 0 with weight 1 gives the container all the height left under the title.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        fragment = GroupMembersFragment.newInstance(groupInfo);
        // commitNow attaches the fragment synchronously.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }

    /** Each member's name in the group, with its role or "muted". */
    public static List<String> labels(android.content.Context context, String groupId, List<GroupMember> members) {
        List<String> labels = new ArrayList<>();
        for (GroupMember member : members) {
            // A non-empty alias wins. A null or empty alias falls back to UserItem.displayName of
            // the user's info.
            String label = member.alias != null && !member.alias.isEmpty() ? member.alias
                    : UserItem.displayName(ChatManager.Instance().getUserInfo(member.memberId, false));
            // Only Owner, Manager and Muted get a suffix; every other type stays a plain name.
            // Example: an owner with the alias "Ace" becomes "Ace (" + the owner string + ")".
            if (member.type == GroupMember.GroupMemberType.Owner) {
                label += " (" + context.getString(R.string.social_owner) + ")";
            } else if (member.type == GroupMember.GroupMemberType.Manager) {
                label += " (" + context.getString(R.string.social_manager) + ")";
            } else if (member.type == GroupMember.GroupMemberType.Muted) {
                label += " (" + context.getString(R.string.social_muted) + ")";
            }
            // Labels keep the order of members.
            labels.add(label);
        }
        return labels;
    }
}
