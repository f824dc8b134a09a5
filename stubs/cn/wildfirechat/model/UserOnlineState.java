// Stand-in for the IM SDK (stubs/): the online state of a user.
package cn.wildfirechat.model;

public class UserOnlineState extends JsonParcel {
    public static final Creator<UserOnlineState> CREATOR = creator(UserOnlineState.class);

    public String userId;
    public int state;
    public String customState;
}
