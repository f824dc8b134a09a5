/*
 * Builds one ContactModel per member of the fragment's group, in the order the SDK returns them.
 * It hands the whole list to the fragment in one showContacts call.
 */
package com.prilara.im.kit.contact.pick;

import com.prilara.im.kit.contact.ContactPresenter;
import com.prilara.im.kit.contact.model.ContactModel;
import com.prilara.im.kit.group.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/** Loads the fragment's group's members, with their group aliases, into the fragment. */
public class GroupMembersPresenter implements ContactPresenter {
    private final BaseListFragment fragment;

    public GroupMembersPresenter(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadContacts() {
        // The fragment must already have its group info when this runs.
        GroupInfo groupInfo = fragment.getGroupInfo();
        List<ContactModel> contacts = new ArrayList<>();
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupInfo.target, false)) {
            // Fetching the user with the group id gives the member's info within the group, such
            // as the group alias the member grid shows.
            contacts.add(new ContactModel(ChatManager.Instance().getUserInfo(member.memberId, groupInfo.target, false)));
        }
        fragment.showContacts(contacts);
    }
}
