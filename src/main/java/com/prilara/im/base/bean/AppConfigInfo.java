/*
 * Holds app-wide configuration values as public fields on a BaseBean subclass, and offers one
 * check that compares a required Android version code against the running build.
 */
package com.prilara.im.base.bean;

import app.ui.AlternateName;
import com.prilara.im.base.BaseBean;
import app.ui.SdkManager;

public class AppConfigInfo extends BaseBean {
    /**
     * Stays 0 unless the loaded configuration sets it, and 0 never exceeds a positive version
     * code.
     */
    public int android_version_limit = 0;

    public String app_qr_code_url;

    /**
     * The annotation pairs this field's key with the alternate key "app_agreement"; the privacy
     * field below does the same with "app_privacy".
     */
    @AlternateName(value = "agreement_chuanshu", alternate = "app_agreement")
    public String agreement_chuanshu;
    public String android_new_version;
    public String bugly_android_switch;
    public String cant_receive_sms_code;
    public String chuanshusvr_tech;

    /**
     * 客户端购买的新服务端
     */
    public String client_buy_new_server;

    public String client_openweb_url;
    public String copyright_chuanshu;
    public String ios_new_version;
    public String multi_send_msg_limit;
    public String open_external_link_notes;
    public String personal_info_collected;
    @AlternateName(value = "privacy_chuanshu", alternate = "app_privacy")
    public String privacy_chuanshu;
    public String sendfile_limit_mb;
    public String shop_renew_url;
    public String shop_upgrade_url;
    public String shop_url_qr;
    public String svr_admin_url;
    public String third_party_sharing;
    public String user_complain_url;
    public String user_feedback_url;
    public String web_bg_image;
    public String web_client_download_qr;
    public String web_client_download_url;
    public String yyb_test_button;

    /**
     * True when the configured limit is above the running build's version code, e.g. limit 120
     * with version code 115 gives true, and 115 or less gives false.
     */
    public boolean isAndroidVersionLimited() {
        return android_version_limit > SdkManager.INSTANCE.getVersionCode();
    }
}
