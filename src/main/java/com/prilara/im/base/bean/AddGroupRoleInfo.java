/*
 * Form model for adding a group role. The name and the description each have a label set at
 * construction and a value that starts empty.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class AddGroupRoleInfo extends BaseBean {
    public String id;

    public String nameLabel;
    public String nameValue = "";

    public String descLabel;
    public String descValue = "";

    public AddGroupRoleInfo(String nameLabel, String descLabel) {
        this.nameLabel = nameLabel;
        this.descLabel = descLabel;
    }
}
