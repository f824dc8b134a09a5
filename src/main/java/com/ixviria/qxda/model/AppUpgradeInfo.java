/*
 * Describes an offered app release read from the version_code, version_name, url and red_dot keys,
 * and compares it with the running build.
 */
package com.ixviria.qxda.model;

import app.ui.AlternateName;
import app.ui.SdkManager;
import app.ui.BaseModel;

public class AppUpgradeInfo extends BaseModel {
    @AlternateName("version_code")
    public int version_code;

    @AlternateName("version_name")
    public String version_name;

    @AlternateName("url")
    public String url;

    @AlternateName("red_dot")
    public boolean red_dot;

    /**
     * Returns true only when the offered code is strictly greater than the one SdkManager reports;
     * for example, 12 against a current 12 gives false and 13 gives true.
     */
    public boolean isNeedUpgrade() {
        int current = SdkManager.INSTANCE.getVersionCode();

        return version_code > current;
    }
}
