/*
 * Wraps a group's extra data, holding its auth info as one nested object.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class GroupExtraData extends BaseBean {
    public GroupExtraInfo groupAuth;
}
