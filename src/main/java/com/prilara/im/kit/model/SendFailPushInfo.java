/*
 * Holds an int code and a target id; msgId is transient, so Java serialization skips it.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SendFailPushInfo extends BaseModel {
    @AlternateName("code")
    public int code;

    @AlternateName("targetId")
    public String targetId;

    public transient long msgId;
}
