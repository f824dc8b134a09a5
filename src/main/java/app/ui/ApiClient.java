package app.ui;

import com.google.gson.JsonObject;
import com.ixviria.qxda.model.ConfigItemInfo;
import com.prilara.im.kit.net.base.StatusResult;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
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

    /** A service method's path under the base URL, for a method that takes no URL (only a body, if any). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Path {
        String value();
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
            ApiClient built = new ApiClient(baseUrl, client == null ? new OkHttpClient() : client);
            if (instance == null) {
                instance = built;
            }
            return built;
        }
    }

    /** The client the app built first (SdkCore), or a plain one. */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            new Builder().build();
        }
        return instance;
    }

    /**
     * Each method of the interface: first argument the URL (absolute or under the base URL), or a @Path;
     * an optional RequestBody to POST. It returns a Call, or an Observable of the answer's body.
     */
    public <T> T getService(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Path path = method.getAnnotation(Path.class);
            String url = path != null ? baseUrl + path.value() : (String) args[0];
            Object body = args == null ? null : args[args.length - 1];
            Request.Builder request = new Request.Builder().url(url.startsWith("http") ? url : baseUrl + url);
            if (body instanceof RequestBody) {
                request.post((RequestBody) body);
            }
            ParameterizedType returned = (ParameterizedType) method.getGenericReturnType();
            Call<Object> call = new Call<>(client, request.build(), returned.getActualTypeArguments()[0]);
            if (returned.getRawType() == Observable.class) {
                return Observable.fromCallable(() -> call.execute().getBody());
            }
            return call;
        }));
    }

    public void changePassword(String oldPassword, String newPassword, ApiCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        HttpClient.post(RuntimeConfig.appServerAddress + "/change_pwd", params, callback);
    }

    /**
     * Keeps the app config the server sent (key/value items) as the JSON object AppSdk.loadAppConfig reads,
     * and puts it in use.
     */
    public static void saveConfigs(List<ConfigItemInfo> items) {
        JsonObject config = new JsonObject();
        if (items != null) {
            for (ConfigItemInfo item : items) {
                config.addProperty(item.key, item.value);
            }
        }
        DatabaseHelper.putString("app_config_info", config.toString());
        AppSdk.loadAppConfig();
    }
}
