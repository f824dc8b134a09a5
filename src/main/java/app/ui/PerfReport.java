/*
 * Extends a report payload with a code and two performance values, which are added to the parent's
 * JSON object. A null parent object is passed on as null. Both perf fields stay at UNSET, which is
 * -1, until assigned.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfReport extends ReportData {
    public static final long UNSET = -1;
    public int code;
    public long perfLatencies = UNSET;
    public long perfCounts = UNSET;


    public PerfReport() {

    }
    public static PerfReport create() {
        return new PerfReport();
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject obj;
        try {
            obj = super.toJsonObject();
            if (obj == null) {
                return null;
            }

            obj.put("code", code);
            obj.put("perfCounts", perfCounts);
            obj.put("perfLatencies", perfLatencies);
        } catch (JSONException e) {
            // A JSON error is logged and returned as null instead of an exception.
            Logger2.logError(e);
            return null;
        }
        return obj;
    }


    @Override
    public String toJsonString() {
        return super.toJsonString();
    }
}
