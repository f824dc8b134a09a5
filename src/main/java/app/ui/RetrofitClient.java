/*
 * Process-wide holder of the HTTP client and API service, each built on first access by its
 * factory. Both lazies use SYNCHRONIZED mode, so each factory runs once even when first accesses
 * race. The API factory itself calls getOkHttpClient, so the first getApiService call also builds
 * the HTTP client.
 */
package app.ui;

import okhttp3.OkHttpClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;

public final class RetrofitClient {

    @NotNull
    public static final Lazy<ApiClient> api;

    @NotNull
    public static final Lazy<OkHttpClient> http;
    @NotNull
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    private RetrofitClient() {
    }

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        http = LazyKt.lazy(lazyMode, OkHttpClientFactory.INSTANCE);
        api = LazyKt.lazy(lazyMode, ApiServiceFactory.INSTANCE);
    }

    @NotNull
    public static final OkHttpClient getOkHttpClient() {
        return http.getValue();
    }

    /**
     * Empty methods that only carry annotations; they do nothing when called.
     */
    @JvmStatic
    public static void getOkHttpClient$annotations() {
    }

    public static final ApiClient getApiService() {
        return api.getValue();
    }

    @JvmStatic
    public static void getApiService$annotations() {
    }
}
