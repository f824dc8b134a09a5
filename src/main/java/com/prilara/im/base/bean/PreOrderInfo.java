/*
 * Result of creating a pre-payment order: its transaction id, a link that opens payment and a QR
 * code string.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class PreOrderInfo extends BaseBean {
    /**
     * 预支付订单号
     */
    public String preTransactionId;
    /**
     * 唤起支付的链接
     */
    public String scheme;
    public String qrCode;
}
