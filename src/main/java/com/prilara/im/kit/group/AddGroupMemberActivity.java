/*
 * The "groupInfo" extra sets the mode for the whole screen. When it is null the screen creates a
 * group; otherwise it adds members to that group. The title, the button label, the friend filter
 * in reload and the branch in submit all read this one field. Done turns the checked contacts into
 * UserInfo via picked(), then submit sends either addGroupMembers or createGroup. Both paths end
 * in onDone, which sets result 2 and finishes on success, or shows a toast and stays on failure.
 */
package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.model.ContactModel;
import com.prilara.im.kit.contact.pick.ContactPickFragment;
import com.prilara.im.kit.contact.pick.ContactPickPresenter;
import com.prilara.im.kit.contact.pick.ContactPickViewModel;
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
 * Picks friends in the tree's {@link ContactPickFragment}: for the group in the "groupInfo" extra they are added to it; without one they and the
 * current user make a new group, named after its first members, whose chat opens.
 */
public class AddGroupMemberActivity extends AppCompatActivity implements ContactPickPresenter {
    public GroupViewModel groupViewModel;
    public GroupInfo groupInfo;
    public ContactPickFragment fragment;
    public ContactPickViewModel pickViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null value here selects create mode for every later branch.
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        setContentView(R.layout.social_pick);
        ((TextView) findViewById(R.id.social_title)).setText(groupInfo == null ? R.string.social_create_group : R.string.social_add_members);
        Button done = findViewById(R.id.social_action);
        done.setText(groupInfo == null ? R.string.social_create : R.string.social_done);
        done.setOnClickListener(v -> submit(picked()));
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        pickViewModel = new ViewModelProvider(this).get(ContactPickViewModel.class);
        fragment = new ContactPickFragment();
        fragment.setPresenter(this, true);
        // commitNow attaches the fragment synchronously, so reload can safely call
        // fragment.showEmpty right after.
        getSupportFragmentManager().beginTransaction().replace(R.id.social_pick_list, fragment).commitNow();
        reload();
    }

    /** The friends, by letter, who are not yet in the group. */
    @Override
    public void reload() {
        ContactViewModel contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        List<ContactModel> contacts = new ArrayList<>();
        for (UserItem item : UserItem.fromUserInfos(contactViewModel.getUserList(false))) {
            // In add mode, a friend for whom getGroupMember returns a member of this group is left
            // out. In create mode every friend is listed.
            if (groupInfo == null || groupViewModel.getGroupMember(groupInfo.target, item.getUserInfo().uid) == null) {
                contacts.add(new ContactModel(item.getUserInfo()));
            }
        }
        // When nothing remains, only showEmpty is called and setContacts is skipped.
        if (contacts.isEmpty()) {
            fragment.showEmpty();
        } else {
            pickViewModel.setContacts(contacts);
        }
    }

    /**
     * Returns the checked contacts' user info in the order getCheckedContacts gives them.
     */
    public List<UserInfo> picked() {
        List<UserInfo> users = new ArrayList<>();
        for (ContactModel contact : pickViewModel.getCheckedContacts()) {
            users.add(contact.getUserInfo());
        }
        return users;
    }

    public void submit(List<UserInfo> users) {
        // With nothing checked, the tap does nothing: no request is sent and no message is shown.
        if (users.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (UserInfo user : users) {
            ids.add(user.uid);
        }
        if (groupInfo != null) {
            // Add mode stops here. The observed Boolean goes straight to onDone.
            groupViewModel.addGroupMembers(groupInfo, ids, null, null).observe(this, this::onDone);
            return;
        }
        // The name starts with the current user's display name, followed by at most three picked
        // names, each joined with "、". Example: the user Me picks Ann, Bo, Cy and Di, so the name
        // is "Me、Ann、Bo、Cy". Di still joins the group but is left out of the name.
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
            // A null group id counts as failure, so the picker stays open with the toast.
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
