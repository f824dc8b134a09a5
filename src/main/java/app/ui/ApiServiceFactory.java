package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceFactory extends Lambda<ApiClient> implements Function0<ApiClient> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final ApiClient invoke() {
        // Builds the API service on the shared OkHttp client, so it has the body logging, with the
        // default common server as base URL (ApiClient reads JSON answers itself).
        return new ApiClient.Builder().client(RetrofitClient.getOkHttpClient()).baseUrl(DefaultServerProvider.getDefaultServer()).build();
    }
}
