/*
 * Holds a group id, a value string and an int type; the id's annotation also lists group_id as an
 * alternate.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimpleGroupInfo extends BaseModel {
    @AlternateName(alternate = "group_id", value = "groupId")
    public String groupId;

    @AlternateName("value")
    public String value;

    @AlternateName("type")
    public int type;
}
