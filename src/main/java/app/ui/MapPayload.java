/*
 * Pairs a method name with its parameter map; the map is stored as passed, not copied.
 */
package app.ui;

import java.util.Map;

public class MapPayload implements Marker11 {
    public String method;
    public Map<String, Object> params;

    public MapPayload(String method, Map<String, Object> params) {
        this.method = method;
        this.params = params;
    }
}
