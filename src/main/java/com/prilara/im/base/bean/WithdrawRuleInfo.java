/*
 * Withdrawal rules. The limit and fee rate are boxed Floats, which stay null if absent, so
 * unboxing them without a check throws. The close, overflow and minimum fields are strings.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class WithdrawRuleInfo extends BaseBean {
    /**
     * 可提现额度
     */
    public Float limitAmount;

    /**
     * 是否关闭该功能
     */
    public String close;

    /**
     * 是否可以超出
     */
    public String beyondAllowed;

    /**
     * 最小提币额度（数值字符串）
     */
    public String minLimit;

    /**
     * 最低金额
     */
    public String minWorth;

    /**
     * 费率
     */
    public Float txRate;
}
