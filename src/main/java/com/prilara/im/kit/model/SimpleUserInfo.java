/*
 * Holds a user's display name and portrait string, each under an AlternateName key.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimpleUserInfo extends BaseModel {
    @AlternateName("displayName")
    public String displayName;
    @AlternateName("portrait")
    public String portrait;
}
