/*
 * Holds a company's server settings: IM and app hosts, an optional proxy with an account and
 * password, and a web host. isValid needs both the IM and app hosts to be non-empty, and
 * isForceProxy turns the integer flag into a boolean.
 */
package com.ixviria.qxda.model;

import app.ui.AlternateName;
import app.ui.FlagNameUtil;
import app.ui.BaseModel;

public class CompanyServerInfo extends BaseModel {

    public String companyName;

    /**
     * companyNumber is filled from the unifiedSocialCreditCode key, not from a key matching its
     * name.
     */
    @AlternateName("unifiedSocialCreditCode")
    public String companyNumber;
    public String companyCode;
    @AlternateName("imServerHost")
    public String imServerHost;
    @AlternateName("appServerHost")
    public String appServerHost;
    public String proxyServerHost;
    public String proxyServerAccount;
    public String proxyServerPass;
    public int forceProxy = 0; // 1: 强制使用代理
    public String webHost;

    public String getAppServerAddress() {
        return appServerHost;
    }

    /**
     * Only the exact value 1 forces the proxy; the default 0 and any other value, such as 2,
     * return false.
     */
    public boolean isForceProxy() {
        return (forceProxy == 1);
    }

    public boolean isValid() {
        return FlagNameUtil.isNotEmpty(imServerHost) && FlagNameUtil.isNotEmpty(appServerHost);
    }
}
