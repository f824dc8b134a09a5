/*
 * One bill record with its type, name, coin and amount kept as strings, plus a nullable creation
 * time.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.Date;

public class BillRecordInfo extends BaseBean {
    public String id;
    /**
     * 操作类型
     */
    public String operateType;
    public String coin;
    public String amount;

    public String userId;


    /**
     * 账单类型
     */
    public String businessType;
    /**
     * 服务ID
     */
    public String businessId;
    /**
     * 账单名称
     */
    public String businessName;

    @Nullable
    public Date createAt;

    /**
     * Never returns null. A missing createAt yields a new Date, the current time, on each call, so
     * two calls can differ.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
