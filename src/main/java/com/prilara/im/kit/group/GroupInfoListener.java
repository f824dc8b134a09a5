/*
 * Callback contract for being told that a group's info has changed, with the new GroupInfo passed
 * in.
 */
package com.prilara.im.kit.group;

import cn.wildfirechat.model.GroupInfo;

public interface GroupInfoListener {
    void onGroupInfoChanged(GroupInfo groupInfo);
}
