package com.prilara.im.base.bean;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

import java.util.List;

/**
 * 充值记录实体
 */
public class RechargeRecordRsp extends BaseBean {
    /**
     * 总数
     */
    public int total;

    /**
     * 数据
     */
    @SerializedName("list")
    public List<RechargeRecordInfo> dataList;

}
