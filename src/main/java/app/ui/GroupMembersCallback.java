package app.ui;

import cn.wildfirechat.model.GroupMember;

import java.util.List;

/**
 * Callback for loaded group members with group id.
 */
public interface GroupMembersCallback {

    /**
     * Callback when loaded group members
     * @param groupId group id
     * @param members group members
     */
    void onMembersLoaded(String groupId, List<GroupMember> members);
}
