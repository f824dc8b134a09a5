/*
 * Report record that is serialized to a JSONObject or to that object's string form. The
 * constructor fills os and miuiVersion from utility calls, and the caller sets the other fields.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    public String pkgName;
    public String sdkVersion;
    public int production;
    public int reportType;
    public String clientInterfaceId;
    public String os;
    public String miuiVersion;

    public ReportData() {
        this.os = ReportUtils.getOsVersion();
        this.miuiVersion = ConfigUtils.getMiuiVersion();
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public JSONObject toJsonObject() {
        JSONObject reportJson = new JSONObject();
        // org.json's put removes the key when the value is null, so unset string fields are left
        // out of the JSON. The int fields always appear and default to 0.
        try {
            reportJson.put("production", this.production);
            reportJson.put("reportType", this.reportType);
            reportJson.put("clientInterfaceId", this.clientInterfaceId);
            reportJson.put("os", this.os);
            reportJson.put("miuiVersion", this.miuiVersion);
            reportJson.put("pkgName", this.pkgName);
            reportJson.put("sdkVersion", this.sdkVersion);
            return reportJson;
        } catch (JSONException e) {
            Logger2.logError(e);
            return null;
        }
    }

    public String toJsonString() {
        JSONObject jsonObject = toJsonObject();
        return jsonObject == null ? "" : jsonObject.toString();
    }
}
