/*
 * Holds a user's avatar URL and nickname as two public strings.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class EstimateAmountInfo extends BaseBean {
    /**
     * 用户头像
     */
    public String headImgUrl;
    /**
     * 用户昵称
     */
    public String nickName;
}
