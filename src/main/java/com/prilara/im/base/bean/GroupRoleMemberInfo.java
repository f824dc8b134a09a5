package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

/**
 * 群角色（权限组）下的成员
 */
public class GroupRoleMemberInfo extends BaseBean {
    /**
     * 主键ID
     */
    public String id;

    /** 用户ID */
    public String userId;

    /**
     * 群ID
     */
    public String groupId;

    /**
     * 权限组ID
     */
    public String groupJobId;

    /**
     * 删除标记
     */
    public int del;
}
