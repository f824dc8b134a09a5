/*
 * A role name and description pair, both set by the only constructor.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class GroupRoleInfo extends BaseBean {
    public String jobName;
    public String jobDesc;

    public GroupRoleInfo(String jobName, String jobDesc) {
        this.jobName = jobName;
        this.jobDesc = jobDesc;
    }
}
