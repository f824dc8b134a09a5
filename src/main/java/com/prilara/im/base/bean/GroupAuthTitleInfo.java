/*
 * A group role title. The name and description are set by the constructor, while the group id,
 * group name and integer type are filled in later.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class GroupAuthTitleInfo extends BaseBean {
    public String jobName;
    public String jobDesc;
    public String groupId;
    public String groupName;

    public int type;

    public GroupAuthTitleInfo(String jobName, String jobDesc) {
        this.jobName = jobName;
        this.jobDesc = jobDesc;
    }
}
