/*
 * Full details of one withdrawal: currency, requested and actual amounts, target currency and its
 * amount, and fee, all as strings. It also holds an integer status and the arrival, creation,
 * check and cancel times.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.Date;

public class WithdrawDetailInfo extends BaseBean {
    /**
     * id
     */
    public String id;
    /**
     * 提现的币种
     */
    public String currency;
    /**
     * 提币金额
     */
    public String amount;
    /**
     * 实际提币数量
     */
    public String originAmount;
    /**
     * 实际提现的币种
     */
    public String fundCurrency;

    /**
     * 实际提现的币种到账金额
     */
    public String exchangeCurrencyAmount;

    /**
     * 手续费
     */
    public String fee;
    /**
     * 到账时间
     */
    public Date arrivedAt;
    /**
     * Nullable. Read it through getCreateAt to avoid handling null.
     */
    @Nullable
    public Date createAt;

    /**
     * 当前状态
     */
    public int withdrawStatus;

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
     * Only createAt gets a current-time fallback, while the other date fields may still be null.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
