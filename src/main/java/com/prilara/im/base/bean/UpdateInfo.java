/*
 * Result of an update check: content, version, APK MD5 and download link, integer force and
 * external update flags, an isUpdate boolean and a website link.
 */
package com.prilara.im.base.bean;

import com.prilara.im.base.BaseBean;

public class UpdateInfo extends BaseBean {
    public String content;
    public String version;
    public String apkMd5;
    public String downloadLink;
    /**
     * 是否强制更新
     */
    public int forceUpdate;
    /**
     * 外部更新方式
     */
    public int externalUpdateStatus;

    public boolean isUpdate;

    public String officialWebsite;
}
