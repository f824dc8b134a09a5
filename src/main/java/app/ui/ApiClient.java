package app.ui;

import com.google.gson.JsonObject;
import com.ixviria.qxda.model.ConfigItemInfo;
import com.prilara.im.kit.net.base.StatusResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's API client: a base URL and an OkHttp client (SdkCore builds it with the app's interceptors),
 * service interfaces made from it (getService), and the account calls that go through it.
 */
public class ApiClient {
    private static ApiClient instance;

    private final String baseUrl;
    private final OkHttpClient client;

    private ApiClient(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        this.client = client;
    }

    public static class Builder {
        private String baseUrl;
        private OkHttpClient client;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ApiClient build() {
            instance = new ApiClient(baseUrl, client == null ? new OkHttpClient() : client);
            return instance;
        }
    }

    /** The client the app built last, or a plain one. */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            new Builder().build();
        }
        return instance;
    }

    /** Each method of the interface: first argument the URL (absolute or under the base URL), an optional RequestBody to POST. */
    public <T> T getService(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String url = (String) args[0];
            Request.Builder request = new Request.Builder().url(url.startsWith("http") ? url : baseUrl + url);
            if (args.length > 1 && args[1] instanceof RequestBody) {
                request.post((RequestBody) args[1]);
            }
            ParameterizedType call = (ParameterizedType) method.getGenericReturnType();
            return new Call<>(client, request.build(), call.getActualTypeArguments()[0]);
        }));
    }

    public void changePassword(String oldPassword, String newPassword, ResultCallback6<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        HttpClient.post(Constants2.appServerAddress + "/change_pwd", params, callback);
    }

    /** Keeps the app config the server sent (key/value items) as the JSON object AppSdk.loadAppConfig reads. */
    public static void saveConfigs(List<ConfigItemInfo> items) {
        JsonObject config = new JsonObject();
        if (items != null) {
            for (ConfigItemInfo item : items) {
                config.addProperty(item.key, item.value);
            }
        }
        DatabaseHelper.putString("app_config_info", config.toString());
    }
}
