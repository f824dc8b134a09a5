/*
 * Holds a user's nickname and avatar URL as two public strings.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class HuiOneAuthUserInfo extends BaseBean {

    public String nickName;
    public String headImgUrl;

}
