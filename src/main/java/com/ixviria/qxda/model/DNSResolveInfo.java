/*
 * One answer record mapped from the name, type, TTL and data keys; ttl is read from the upper-case
 * TTL key.
 */
package com.ixviria.qxda.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class DNSResolveInfo extends BaseModel {
    @AlternateName("name")
    public String name;

    @AlternateName("type")
    public int type;

    @AlternateName("TTL")
    public int ttl;

    @AlternateName("data")
    public String data;

}
