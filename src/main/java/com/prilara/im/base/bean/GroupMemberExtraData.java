package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

/**
 * 群成员额外数据信息
 */
public class GroupMemberExtraData extends BaseBean {

    /**
     * 权限组名称
     */
    public String jobName;
}
