/*
 * Extends GroupViewModel with the member data that GroupMembersFragment lists. getGroupMembers
 * pairs each GroupMember from the inherited lookup with its user info, found together with the
 * group id. It returns a live value that already holds the list, so an observer gets it at once.
 */
package com.prilara.im.kit.group;

import java.util.ArrayList;
import java.util.List;

import app.ui.GroupViewModel;
import app.ui.MutableLiveValue;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.GroupMemberData;
import cn.wildfirechat.remote.ChatManager;

/** The members of a group as GroupMembersFragment lists them: each with its user, and their removal. */
public class GroupMemberViewModel extends GroupViewModel {
    /**
     * This overloads the inherited getGroupMembers(String, boolean) by argument count, and calls
     * it with false.
     */
    public MutableLiveValue<List<GroupMemberData>> getGroupMembers(String groupId) {
        List<GroupMemberData> members = new ArrayList<>();
        for (GroupMember member : getGroupMembers(groupId, false)) {
            members.add(new GroupMemberData(ChatManager.Instance().getUserInfo(member.memberId, groupId, false), member));
        }
        MutableLiveValue<List<GroupMemberData>> result = new MutableLiveValue<>();
        // The value is set before the live value is returned, so there is no pending state to wait
        // for.
        result.setValue(members);
        return result;
    }

    public MutableLiveValue<Boolean> removeMembers(GroupInfo groupInfo, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        // The outcome is whatever the inherited removeGroupMembers reports for this group and
        // these ids.
        return removeGroupMembers(groupInfo, memberIds);
    }
}
