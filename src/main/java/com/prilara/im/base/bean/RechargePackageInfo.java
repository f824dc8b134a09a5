/*
 * A recharge package for sale: title, mark, original and real prices, discount rate, coin amount
 * and bonus amount, all as strings. The bonus starts out empty rather than null.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class RechargePackageInfo extends BaseBean {
    public String id;

    /**
     * 标题
     */
    public String title;

    /**
     * 标识
     */
    public String mark;

    /**
     * 原价
     */
    public String originPrice;

    /**
     * 真实价格
     */
    public String realPrice;

    /**
     * 优惠率
     */
    public String discountRate;

    /**
     * 充值多少币
     */
    public String amount;

    /**
     * 要赠送多少币
     */
    public String additionalAmount = "";
}
