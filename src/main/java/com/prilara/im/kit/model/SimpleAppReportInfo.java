/*
 * Pairs a SimplePropertyInfo header with a SimpleAppExceptionInfo body, each under an
 * AlternateName key.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimpleAppReportInfo extends BaseModel {
    @AlternateName("header")
    public SimplePropertyInfo header;

    @AlternateName("body")
    public SimpleAppExceptionInfo body;
}
