/*
 * One role application record: the group, the role name and description, the applicant, an integer
 * review status, the reject reason and the review time as a string.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.Date;

/**
 * 申请记录 实体
 */
public class RoleApproveRecordInfo extends BaseBean {
    /**
     * 主键ID
     */
    public String id;

    /**
     * 群ID
     */
    public String groupId;

    /**
     * 角色(权限)名称
     */
    public String jobName;

    /**
     * 角色(权限)描述
     */
    public String jobDesc;

    /**
     * 申请人ID
     */
    public String userId;

    /**
     * 审核状态
     */
    public int reviewStatus;

    /**
     * 拒绝原因
     */
    public String rejectReason;

    /**
     * 审批时间
     */
    public String reviewTime;
    /**
     * Unlike reviewTime, which is a string, the creation time is a Date and may be null.
     */
    @Nullable
    public Date createAt;
    /**
     * 删除标记
     */
    public int del;

    /**
     * Substitutes a new Date for a null createAt on each call.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
