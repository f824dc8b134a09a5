package app.ui;

import cn.wildfirechat.model.GroupInfo;

/**
 * Told which group of a list was tapped.
 */
public interface GroupClickListener {
    void onGroupClick(GroupInfo groupInfo);
}
