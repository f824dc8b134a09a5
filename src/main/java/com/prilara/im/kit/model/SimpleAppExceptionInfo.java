/*
 * Holds a message and a long timestamp; level starts as "error" unless a caller replaces it.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimpleAppExceptionInfo extends BaseModel {
    @AlternateName("level")
    public String level = "error";

    @AlternateName("message")
    public String message;

    @AlternateName("timestamp")
    public long timestamp;
}
