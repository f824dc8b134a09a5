package app.ui;

import org.jetbrains.annotations.NotNull;
import okhttp3.OkHttpClient;
import app.ui.VS;
import app.ui.gL0;
import app.ui.yP;
import app.ui.yT;

public final class RetrofitClient {

    @NotNull
    public static final VS api;

    @NotNull
    public static final VS http;
    @NotNull
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    private RetrofitClient() {
    }

    static {
        // Both values are built on first getValue. api's factory reads getOkHttpClient, so it
        // reuses the same http client.
        LazyMode lazyMode = LazyMode.SYNCHRONIZED;
        http = yT.OooO0OO(lazyMode, OkHttpClientFactory.INSTANCE);
        api = yT.OooO0OO(lazyMode, ApiServiceFactory.INSTANCE);
    }

    @NotNull
    public static final OkHttpClient getOkHttpClient() {
        return (OkHttpClient) http.getValue();
    }

    @yP
    public static void getOkHttpClient$annotations() {
    }

    public static final gL0 getApiService() {
        return (gL0) api.getValue();
    }

    @yP
    public static void getApiService$annotations() {
    }
}
