/*
 * Records one transfer's wait time, cost, size, creation time and optional exception class name.
 * It converts this record to and from a JSON object with short keys.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferStats {
    public long cost;
    public String exceptionName;
    public long size;
    public long timestamp;
    public int waitTime;

    public TransferStats() {
        this(0, 0, 0, null);
    }

    public TransferStats(int waitTime, long cost, long size, Exception exception) {
        this.waitTime = waitTime;
        this.cost = cost;
        this.size = size;
        // The timestamp is taken at construction, not from any argument.
        this.timestamp = System.currentTimeMillis();
        if (exception != null) {
            // Only the simple class name is kept, not the message or stack.
            this.exceptionName = exception.getClass().getSimpleName();
        }
    }

    public int getWaitTime() {
        return this.waitTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cost", this.cost);
        jsonObject.put("size", this.size);
        jsonObject.put("ts", this.timestamp);
        jsonObject.put("wt", this.waitTime);
        // When no exception was recorded, putting a null value leaves the key out of the JSON
        // object.
        jsonObject.put("expt", this.exceptionName);
        return jsonObject;
    }

    /**
     * Overwrites this instance and returns it. A missing cost, size, ts or wt key throws
     * JSONException. A missing expt key reads back as an empty string rather than null.
     */
    public TransferStats fromJson(JSONObject json) throws JSONException {
        this.cost = json.getLong("cost");
        this.size = json.getLong("size");
        this.timestamp = json.getLong("ts");
        this.waitTime = json.getInt("wt");
        this.exceptionName = json.optString("expt");
        return this;
    }
}
