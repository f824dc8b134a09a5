package com.prilara.im.kit.contact.model;

import cn.wildfirechat.model.UserInfo;

/**
 * A contact in a pick list: the user, whether it is checked and whether it may be checked at all.
 */
public class ContactModel {
    private final UserInfo userInfo;
    private boolean checked;
    private boolean checkable = true;

    public ContactModel(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
