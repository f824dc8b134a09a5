package app.ui;

import com.prilara.im.kit.net.base.StatusResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Group settings on the app server that the group view models change.
 */
public class GroupApi {
    private static final GroupApi INSTANCE = new GroupApi();

    public static GroupApi getInstance() {
        return INSTANCE;
    }

    /** Sets a group's message frequency limit (a group update of its frequencyLimit field). */
    public void updateFrequencyLimit(String groupId, int frequencyLimit, ApiCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("frequencyLimit", frequencyLimit);
        HttpClient.post(RuntimeConfig.appServerAddress + "/group/update", params, callback);
    }
}
