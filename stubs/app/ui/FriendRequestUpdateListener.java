// Stand-in for the IM SDK (stubs/): told when friend requests or the friend list change.
package app.ui;

import java.util.List;

public interface FriendRequestUpdateListener {
    void onFriendRequestUpdated(List<String> newRequests);

    void onFriendListUpdated(List<String> friendList);
}
