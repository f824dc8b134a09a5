/*
 * Pairs an event name string with a SimplePropertyInfo of device details.
 */
package com.prilara.im.kit.model;

import app.ui.AlternateName;
import app.ui.BaseModel;

public class SimpleAppEventInfo extends BaseModel {
    @AlternateName("event")
    public String event;

    @AlternateName("properties")
    public SimplePropertyInfo properties;
}
