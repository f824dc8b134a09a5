/*
 * Callback for a loaded list of UserInfo entries and for count changes.
 */
package app.ui;

import cn.wildfirechat.model.UserInfo;

import java.util.List;

public interface UserListListener {

    void onUsersLoaded(List<UserInfo> users);

    void onCountChanged(int newCount);
}
