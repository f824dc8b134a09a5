/*
 * Gson bean describing a company's server endpoints; the JSON field unifiedSocialCreditCode is
 * read into companyNumber.
 */
package com.prilara.im.kit.model;

import com.google.gson.annotations.SerializedName;
import com.prilara.im.base.BaseBean;

import org.apache.commons.lang3.a3_2;

public class CompanyServerInfoV0 extends BaseBean {
    public String companyCode;
    public String companyName;

    @SerializedName(value = "unifiedSocialCreditCode")
    public String companyNumber;
    public String appServerHost;
    public String imServerHost;
    public String webHost;

    public boolean isValid(){
        // Requires P0 to hold for all three hosts; companyCode and companyName are not checked.
        return a3_2.P0(imServerHost) && a3_2.P0(appServerHost) && a3_2.P0(webHost);
    }
}
