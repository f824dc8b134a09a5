/*
 * Upload reply with a code, a message and a nested result; isSuccess treats only code 0 as
 * success.
 */
package com.ixviria.qxda.model;

import app.ui.BaseModel;

public class UploadResponseInfo extends BaseModel {
    public int code;
    public String message;

    public UploadResultInfo result;

    public boolean isSuccess() {
        return code == 0;
    }
}
