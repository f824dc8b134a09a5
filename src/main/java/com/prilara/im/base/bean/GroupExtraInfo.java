/*
 * Extra group information that holds only an integer type.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class GroupExtraInfo extends BaseBean {
    public int type;
}
