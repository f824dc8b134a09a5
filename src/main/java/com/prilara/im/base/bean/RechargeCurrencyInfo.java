/*
 * One currency offered for recharge, with its id, icon URL, short symbol and description.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class RechargeCurrencyInfo extends BaseBean {

    public String id;
    /**
     * 充币货币图标
     */
    public String imgUrl;

    /**
     * 充币币种简称
     */
    public String coinSymbol;

    /**
     * 充币货币描述
     */
    public String currencyDesc;
}
