/*
 * Top-level reply mapped from the capitalized Status and Answer keys, with each answer parsed into
 * a DNSResolveInfo.
 */
package com.ixviria.qxda.model;

import java.util.List;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class DOHResponse extends BaseModel {
    @AlternateName("Status")
    public int status;

    @AlternateName("Answer")
    public List<DNSResolveInfo> answers;
}
