// Stand-in for the IM SDK (stubs/): a friend request, sent or received.
package cn.wildfirechat.model;

public class FriendRequest {
    /** 0 sent by the current user, 1 received. */
    public int direction;
    public String target;
    public String reason;
    public String extra;
    /** 0 waiting, 1 accepted, 2 refused. */
    public int status;
    /** 0 unread, 1 read. */
    public int readStatus;
    public long timestamp;
}
