/*
 * Holds the app configuration as public string fields, one per configuration key, plus a built-in
 * default response and an upgrade check. DEF_APP_CONFIG is a JSON envelope whose result array
 * lists key and value pairs, and most of its keys match the field names here. isNeedUpgrade
 * compares android_version_limit against a fixed build threshold.
 */
package com.ixviria.qxda.model;

import com.prilara.im.base.BaseBean;

public class AppConfigInfo extends BaseBean {

    /**
     * Default config as a full response string with code, message and a result array. The
     * android_new_version and ios_new_version values are themselves JSON encoded as strings, and
     * the key chuanshusvr.tech differs from the field name chuanshusvr_tech. yyb_test_button and
     * android_version_limit have no entry in it.
     */
    public static final String DEF_APP_CONFIG = "{\"code\":0,\"message\":\"success\",\"result\":[{\"key\":\"web_bg_image\",\"value\":\"https://docs.example/img/web_bg_image.png\"},{\"key\":\"web_client_download_url\",\"value\":\"https://app.example/\"},{\"key\":\"web_client_download_qr\",\"value\":\"https://app.example/img/app-qr-code.png\"},{\"key\":\"app_qr_code_url\",\"value\":\"https://app.example/\"},{\"key\":\"client_openweb_url\",\"value\":\"%@.web.im.example\"},{\"key\":\"svr_admin_url\",\"value\":\"%@.mgr.im.example\"},{\"key\":\"chuanshusvr.tech\",\"value\":\"%@.svr.example\"},{\"key\":\"android_new_version\",\"value\":\"{\\n\\t\\\"version_name\\\":\\\"1.0.0\\\",\\n\\t\\\"red_dot\\\":false,\\n\\t\\\"url\\\":\\\"https://app.example/\\\"\\n}\"},{\"key\":\"ios_new_version\",\"value\":\"{\\n\\t\\\"version_name\\\":\\\"1.0.0\\\",\\n\\t\\\"red_dot\\\":false,\\n\\t\\\"url\\\":\\\"https://apps.apple.com/app/idAPP_STORE_ID\\\"\\n}\"},{\"key\":\"privacy_chuanshu\",\"value\":\"https://docs.example/doc/privacy.html\"},{\"key\":\"agreement_chuanshu\",\"value\":\"https://docs.example/doc/agreement.html\"},{\"key\":\"user_feedback_url\",\"value\":\"https://api.vika.cn/fusion/v1/datasheets/FEEDBACK_DATASHEET_ID/records?viewId=FEEDBACK_VIEW_ID&fieldKey=name\"},{\"key\":\"user_complain_url\",\"value\":\"https://api.vika.cn/fusion/v1/datasheets/COMPLAIN_DATASHEET_ID/records?viewId=COMPLAIN_VIEW_ID&fieldKey=name\"},{\"key\":\"client_buy_new_server\",\"value\":\"https://vendor.example/guide/what-is-enterprise-number.html\"},{\"key\":\"shop_renew_url\",\"value\":\"http://vendor.example/\"},{\"key\":\"shop_upgrade_url\",\"value\":\"http://vendor.example/\"},{\"key\":\"shop_url_qr\",\"value\":\"https://app.example/img/shop_url_qr.png\"},{\"key\":\"copyright_chuanshu\",\"value\":\"Copyright © 2023 Example Co. All Rights Reserved\"},{\"key\":\"cant_receive_sms_code\",\"value\":\"https://docs.example/doc/sms-code-help.html\"},{\"key\":\"multi_send_msg_limit\",\"value\":\"50\"},{\"key\":\"sendfile_limit_mb\",\"value\":\"50\"},{\"key\":\"personal_info_collected\",\"value\":\"https://docs.example/doc/personal-info-collected.html\"},{\"key\":\"third_party_sharing\",\"value\":\"https://docs.example/doc/third-party-info-sharing.html\"}]}";

    public String web_bg_image;
    public String web_client_download_url;
    public String web_client_download_qr;
    public String app_qr_code_url;
    public String client_openweb_url;
    public String svr_admin_url;
    public String chuanshusvr_tech;
    public String android_new_version;
    public String ios_new_version;
    public String copyright_chuanshu;
    public String privacy_chuanshu;
    public String agreement_chuanshu;
    public String user_feedback_url;
    public String user_complain_url;
    public String client_buy_new_server;
    public String cant_receive_sms_code;
    public String yyb_test_button;

    public String shop_renew_url;
    public String shop_upgrade_url;
    public String shop_url_qr;
    /**
     * Numeric limits are kept as strings, and the default config gives 50 for both, so callers
     * must parse them before use.
     */
    public String multi_send_msg_limit;
    public String sendfile_limit_mb;
    public String personal_info_collected;
    public String third_party_sharing;

    /**
     * Stays 0 when the config does not set it, which keeps isNeedUpgrade false.
     */
    public int android_version_limit = 0;

    public boolean isNeedUpgrade(){
        // True only when the limit is strictly greater than 104046: a limit of 104047 returns
        // true, while 104046 or the default 0 returns false.
        return 104046 < android_version_limit;
    }
}
