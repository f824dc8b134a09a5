/*
 * Carries a group name and a list of member strings, each under an AlternateName key.
 */
package com.prilara.im.kit.model;

import java.util.List;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class CreateGroupReq extends BaseModel {
    @AlternateName("groupName")
    public String groupName;

    @AlternateName("members")
    public List<String> members;
}
