/*
 * Carries a group member's extra data as one public job-name string.
 */
package cn.wildfirechat.model;

import com.prilara.im.base.BaseBean;

public class GroupMemberExtraData extends BaseBean {

    /**
     * 权限组名称
     */
    public String jobName;
}
