/*
 * Holds a list of server strings in commonServer and adds no logic of its own.
 */
package com.ixviria.qxda.model;

import java.util.List;

import app.ui.BaseModel;

public class AppCommonServerInfo extends BaseModel {
    public List<String> commonServer;
}
