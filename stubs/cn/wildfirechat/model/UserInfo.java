// Stand-in for the IM SDK (stubs/): a user as the IM server describes it.
package cn.wildfirechat.model;

public class UserInfo extends JsonParcel {
    public static final Creator<UserInfo> CREATOR = creator(UserInfo.class);

    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public int gender;
    public String mobile;
    public String email;
    public String address;
    public String company;
    public String social;
    public String extra;
    /** The alias the current user gave this user (friend remark). */
    public String friendAlias;
    /** The user's alias in the group it was asked for. */
    public String groupAlias;
    public long updateDt;
    public int type;
    public int deleted;

    public UserInfo() {
    }

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
