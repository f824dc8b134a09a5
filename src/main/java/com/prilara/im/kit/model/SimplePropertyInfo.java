/*
 * Groups device identifiers (cid, androidId, idfa, imei, meid, mac) with model, OS, ROM, version
 * and manufacturer strings; every field is a String left null until set, and SimpleAppEventInfo
 * and SimpleAppReportInfo embed it.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimplePropertyInfo extends BaseModel {
    @AlternateName("cid")
    public String cid;
    @AlternateName("androidId")
    public String androidId;
    @AlternateName("idfa")
    public String idfa;
    @AlternateName("imei")
    public String imei;
    @AlternateName("meid")
    public String meid;
    @AlternateName("mac")
    public String mac;

    @AlternateName("model")
    public String model;

    @AlternateName("os")
    public String os;

    @AlternateName("rom")
    public String rom;

    @AlternateName("version")
    public String version;

    @AlternateName("manufacturers")
    public String manufacturers;

}
