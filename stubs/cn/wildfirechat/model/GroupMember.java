// Stand-in for the IM SDK (stubs/): one member of a group.
package cn.wildfirechat.model;

public class GroupMember extends JsonParcel {
    public static final Creator<GroupMember> CREATOR = creator(GroupMember.class);

    public enum GroupMemberType {
        Normal, Manager, Owner, Muted, Removed, Allowed;

        public int value() {
            return ordinal();
        }
    }

    public String groupId;
    public String memberId;
    public String alias;
    public String extra;
    public GroupMemberType type = GroupMemberType.Normal;
    public long updateDt;
    public long createDt;
}
