/*
 * One row of the withdrawal history. It holds the currency, amounts, fee, target currency and
 * code, exchange rate and callback amount as strings, along with the merchant name, transaction
 * references, a nullable creation time and an integer status.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.prilara.im.base.BaseBean;

import java.util.Date;

public class WithdrawRecordInfo extends BaseBean {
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
     * 提现手续费
     */
    public String fee;

    /**
     * 实际提现的币种
     */
    public String fundCurrency;
    /**
     * 目标币种的code
     */
    public String fundCode;

    /**
     * 兑换币种后的金额
     */
    public String exchangeCurrencyAmount;

    /**
     * 汇率
     */
    public String exchangeRate;

    /**
     * 实际到账的币种金额
     */
    public String callBackAmount;
    /**
     * 创建记录时间
     */
    @Nullable
    public Date createAt;

    /**
     * 商户名
     */
    public String businessName;

    /**
     * Both transaction references are plain strings with no guaranteed value.
     */
    public String txHash;
    public String thirdOrderNo;

    /**
     * 当前状态
     */
    public int withdrawStatus;

    /**
     * Returns a new current-time Date when createAt is null, never null itself.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
