/*
 * A single key and value pair of strings, with no logic beyond BaseModel.
 */
package com.ixviria.qxda.model;

import app.ui.BaseModel;

public class ConfigItemInfo extends BaseModel {
    public String key;
    public String value;
}
