// Stand-in for the IM SDK (stubs/): a group member with its user info, as the member list shows it.
package cn.wildfirechat.model;

public class GroupMemberData {
    private UserInfo groupInfo;
    private GroupMember groupMember;

    public GroupMemberData() {
    }

    public GroupMemberData(UserInfo userInfo, GroupMember groupMember) {
        this.groupInfo = userInfo;
        this.groupMember = groupMember;
    }

    public UserInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(UserInfo userInfo) {
        this.groupInfo = userInfo;
    }

    public GroupMember getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(GroupMember groupMember) {
        this.groupMember = groupMember;
    }
}
