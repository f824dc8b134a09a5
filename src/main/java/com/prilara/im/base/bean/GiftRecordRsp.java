/*
 * A page of gift records: a total count plus the list parsed from the JSON key "list".
 */
package com.prilara.im.base.bean;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

import java.util.List;

public class GiftRecordRsp extends BaseBean {

    /**
     * 总数
     */
    public int total;

    /**
     * 数据
     */
    @SerializedName("list")
    public List<GiftRecordBean> dataList;

}
