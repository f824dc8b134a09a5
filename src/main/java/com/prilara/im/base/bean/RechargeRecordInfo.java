/*
 * One row of the recharge history, carrying the user, package, discount, USD and paid amounts,
 * currencies, method, status strings, an integer recharge status and a nullable creation time.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.Date;

public class RechargeRecordInfo extends BaseBean {
    public String id;
    public String userId;
    /**
     * 套餐id
     */
    public String packageId;
    /**
     * 优惠率
     */
    public String discountRate;
    /**
     * 金额
     */
    public String amount;
    /**
     * USD原始金额
     */
    public String payUsdOriginAmount;
    /**
     * 充值美元,考虑了优惠后的美元点数
     */
    public String payUsdAmount;
    /**
     * 充值的币种
     */
    public String rechargeCurrency;
    /**
     * 付款金额
     */
    public String payAmount;
    /**
     * 付款币种/选择充值的货币
     */
    public String payCurrency;
    /**
     * 付款方式
     */
    public String payMethod;
    /**
     * 付款状态
     */
    public String payStatus;
    @Nullable
    public Date createAt;

    /**
     * 当前状态
     */
    public int rechargeStatus;

    /**
     * The exchange rate is kept as a string, like the amounts.
     */
    public String exchangeRate;

    /**
     * Returns the current time instead of null, so the row always has a date to show even when
     * createAt is missing.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
