/*
 * Carries the single url string of an upload result.
 */
package com.ixviria.qxda.model;

import app.ui.BaseModel;

public class UploadResultInfo extends BaseModel {
    public String url;
}
