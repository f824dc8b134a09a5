package com.prilara.im.base.bean;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

import java.util.List;

/**
 * 审批记录数据
 */
public class GroupRoleApproveRecordsRsp extends BaseBean {


    /**
     * 总数
     */
    public int total;

    /**
     * 数据
     */
    @SerializedName("list")
    public List<RoleApproveRecordInfo> dataList;

}
