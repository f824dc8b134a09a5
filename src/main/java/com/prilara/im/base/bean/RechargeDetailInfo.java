/*
 * Full details of one recharge. It holds the package and discount, the original and discounted USD
 * amounts, the paid amount with its currency, method and status, all as strings. It also holds an
 * integer recharge status and the arrival, creation, check and cancel times.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.Date;

public class RechargeDetailInfo extends BaseBean {
    /**
     * id
     */
    public String id;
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
    /**
     * 到账时间
     */
    public Date arrivedAt;
    @Nullable
    public Date createAt;

    /**
     * 当前状态
     */
    public int rechargeStatus;

    /**
     * 审核通过时间
     */
    @Nullable
    public Date checkTime;

    /**
     * 取消时间
     */
    @Nullable
    public Date cancelAt;

    /**
     * The exchange rate is a string like every other amount here, so parse it before doing any
     * arithmetic.
     */
    public String exchangeRate;

    /**
     * Only createAt gets a current-time fallback. arrivedAt, checkTime and cancelAt are read
     * directly and may be null.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
