/*
 * Builds OkHttp request bodies by turning a key-value map into JSON text and tagging it with a
 * media type, with a shortcut for UTF-8 JSON.
 */
package app.ui;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class JsonRequests {
    
    public static RequestBody createRequestBody(String contentType, Map<String, Object> keyValues){
        // MediaType.parse yields null for a string it cannot parse, and that null is passed on to
        // RequestBody.create.
        MediaType mediaType = MediaType.parse(contentType);
        JSONObject jsonObject = new JSONObject(keyValues);
        return RequestBody.create(mediaType, jsonObject.toString());
    }
    
    public static RequestBody createJsonBody(Map<String, Object> keyValues){
        return createRequestBody("application/json; charset=utf-8", keyValues);
    }
}
