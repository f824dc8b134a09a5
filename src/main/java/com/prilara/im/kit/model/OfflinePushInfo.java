/*
 * Holds a device token, an int push type, and a platform number that starts at 2 unless set.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class OfflinePushInfo extends BaseModel {
    @AlternateName("platform")
    public int platform = 2;
    @AlternateName("deviceToken")
    public String deviceToken;
    @AlternateName("pushType")
    public int pushType;
}
