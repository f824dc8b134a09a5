/*
 * Request naming a group and the list of roles applied for in it.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseApiReqInfo;

import java.util.List;

public class ApplyRolesReq extends BaseApiReqInfo {
    public String groupId;

    public List<GroupRoleInfo> jobList;
}
