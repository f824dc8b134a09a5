/*
 * One group role with its member count, an optional member list and a UI expand flag that starts
 * out collapsed.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.List;

/**
 * 群角色（权限组）
 */
public class GroupRoleAndMembersInfo extends BaseBean {
    /**
     * 权限组ID
     */
    public String jobId;

    /**
     * 权限组名
     */
    public String jobName;

    /**
     * 该权限组下成员数量
     */
    public int jobMemberNumber;

    /**
     * May be null, so check before iterating. Nothing ties its size to jobMemberNumber.
     */
    @Nullable
    public List<GroupRoleMemberInfo> memberJobList;

    /**
     * 是否展开
     */
    public boolean isExpand = false;


}
