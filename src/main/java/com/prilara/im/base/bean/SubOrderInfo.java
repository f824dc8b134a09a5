/*
 * Order information that holds only a type string.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class SubOrderInfo extends BaseBean {
    public String type;
}
