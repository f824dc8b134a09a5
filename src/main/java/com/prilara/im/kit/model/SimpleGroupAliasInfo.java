/*
 * Pairs a group id with an alias string, each under an AlternateName key.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimpleGroupAliasInfo extends BaseModel {
    @AlternateName("alias")
    public String alias;

    @AlternateName("groupId")
    public String groupId;
}
