/*
 * Extends StatusResult with a SimpleGroupInfo held under the result key.
 */
package com.prilara.im.kit.model;

import com.prilara.im.kit.net.base.StatusResult;

import app.ui.AlternateName;

public class CreateGroupRsp extends StatusResult {
    @AlternateName("result")
    public SimpleGroupInfo result;
}
