/*
 * Gson bean holding isCnMobile as a nullable Integer, left null when absent.
 */
package com.ixviria.qxda.model;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

public class UserMobileInfo extends BaseBean {
    @SerializedName("isCnMobile")
    public Integer isCnMobile;
}
