package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.wildfirechat.model.UserInfo;

/**
 * A user in a contact list: the user, its index letter ("#" when the name starts with no letter) and
 * whether it is picked.
 */
public class UserItem {
    public UserInfo userInfo;
    public String category;
    public boolean selected;
    /** Whether it stands among the user's favourites (ContactViewModel's recommended users, starred). */
    public boolean recommended;

    public UserItem(UserInfo userInfo) {
        this.userInfo = userInfo;
        String name = displayName(userInfo);
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        category = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The alias when the user has one, else the display name, else the uid. */
    public static String displayName(UserInfo userInfo) {
        if (userInfo.friendAlias != null && !userInfo.friendAlias.isEmpty()) {
            return userInfo.friendAlias;
        }
        if (userInfo.displayName != null && !userInfo.displayName.isEmpty()) {
            return userInfo.displayName;
        }
        return userInfo.uid == null ? "" : userInfo.uid;
    }

    /** The users as items sorted by letter, "#" last, then by name. */
    public static List<UserItem> fromUserInfos(List<UserInfo> userInfos) {
        List<UserItem> items = new ArrayList<>();
        for (UserInfo userInfo : userInfos) {
            items.add(new UserItem(userInfo));
        }
        Collections.sort(items, (a, b) -> {
            boolean ah = a.category.equals("#"), bh = b.category.equals("#");
            if (ah != bh) {
                return ah ? 1 : -1;
            }
            int c = a.category.compareTo(b.category);
            return c != 0 ? c : displayName(a.userInfo).compareToIgnoreCase(displayName(b.userInfo));
        });
        return items;
    }

    public static List<UserItem> fromUserInfosWithFlag(List<UserInfo> userInfos, boolean recommended) {
        List<UserItem> items = fromUserInfos(userInfos);
        for (UserItem item : items) {
            item.recommended = recommended;
        }
        return items;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A line under the name (none unless set) and the unread count of a row that shows one. */
    public String desc;
    public int unreadCount;

    public boolean hasUnread() {
        return unreadCount > 0;
    }

    public String getUnreadText() {
        return String.valueOf(unreadCount);
    }

    public String getDesc() {
        return desc;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    /** Whether the user may be picked or unpicked in a member pick list, and the search hit shown first. */
    public boolean selectable = true;
    public boolean highlighted;

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
