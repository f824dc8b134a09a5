/*
 * Details of one gift sent in a group. It records the sender and the recipient, the gift code,
 * names in three languages and the icon (read from the JSON key "giftIcon"). It also holds the
 * price, quantity, currencies and amounts. All of these are strings, so callers must parse any
 * numbers, and the creation time is a nullable Date.
 */
package com.prilara.im.base.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

import java.util.Date;

public class GiftDetailInfo extends BaseBean {
    /**
     * 送礼记录ID
     */
    public String id;
    /**
     * 礼品记录ID
     */
    public String orderId;
    /**
     * 群ID
     */
    public String groupId;

    /**
     * 接收人id
     */
    public String recipientUserId;

    /**
     * 接收人多端id
     */
    public String recipientUserInfoId;

    /**
     * 礼物编号id
     */
    public String giftCode;

    /**
     * 礼物名称 中文
     */
    public String giftName;

    /**
     * 礼物名称 英文
     */
    public String giftNameEn;

    /**
     * 礼物名称 Khmer
     */
    public String giftNameKhmer;

    /**
     * 礼物图标
     */
    @SerializedName("giftIcon")
    public String giftImage;

    /**
     * 币种
     */
    public String priceCurrency;

    /**
     * 单价
     */
    public String giftPrice;

    /**
     * 礼物数量
     */
    public String giftQuantity;

    /**
     * 送礼用户ID
     */
    public String userId;

    /**
     * 接收币种
     */
    public String receivedCurrency;
    /**
     * 接受金额
     */
    public String receivedAmount;

    public String amount;
    public String giftFeeRate;
    public String rechargeCurrency;
    /**
     * 创建记录时间
     */
    @Nullable
    public Date createAt;

    /**
     * Falls back to the current time when createAt is null, so callers never get null but may see
     * a fresh time on each call.
     */
    public Date getCreateAt() {
        return createAt == null ? new Date() : createAt;
    }
}
