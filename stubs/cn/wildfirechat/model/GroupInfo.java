// Stand-in for the IM SDK (stubs/): a group as the IM server describes it.
package cn.wildfirechat.model;

public class GroupInfo extends JsonParcel {
    public static final Creator<GroupInfo> CREATOR = creator(GroupInfo.class);

    public enum GroupType {
        Normal, Free, Restricted, Organization
    }

    public String target;
    public String name;
    public String portrait;
    public String owner;
    public GroupType type = GroupType.Restricted;
    public int memberCount;
    public String extra;
    public String remark;
    public long updateDt;
    /** 1 when the whole group is muted. */
    public int mute;
    public int joinType;
    public int privateChat;
    public int searchable;
    public int historyMessage;
    public int maxMemberCount;
    public int superGroup;
    public int deleted;
    /** Selected in a pick list. */
    public transient boolean isChecked;

    /** The remark the user gave the group, else its name. */
    public String getShowName() {
        return remark != null && !remark.isEmpty() ? remark : name;
    }
}
