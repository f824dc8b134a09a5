package app.ui;

import cn.wildfirechat.model.GroupInfo;

/**
 * What a header row of a contact list shows (a count, a section); subclasses carry the values. The header
 * of GroupMuteFragment carries its group and whether the list is the allow-list of a muted group.
 */
public class HeaderData {
    public GroupInfo groupInfo;
    public boolean groupMuted;

    public HeaderData() {
    }

    public HeaderData(GroupInfo groupInfo, boolean groupMuted) {
        this.groupInfo = groupInfo;
        this.groupMuted = groupMuted;
    }
}
