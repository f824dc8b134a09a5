/*
 * Plain data model whose fields are mapped from snake_case keys such as ent_id, channel_name and
 * show_button through AlternateName annotations; it has no behavior.
 */
package com.ixviria.qxda.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class AppTrialCompanyInfo extends BaseModel {
    /**
     * trialCompanyId is filled from the ent_id key rather than from a key matching its own name.
     */
    @AlternateName("ent_id")
    public String trialCompanyId;

    @AlternateName("channel_name")
    public String channel_name;

    @AlternateName("version_name")
    public boolean version_name;

    @AlternateName("version_code")
    public int version_code;

    @AlternateName("show_button")
    public boolean show_button;
}
