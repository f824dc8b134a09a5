package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.gL0;

public final class ApiServiceFactory extends Lambda<gL0> implements Function0<gL0> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final gL0 invoke() {
        // Builds the API service on the shared OkHttp client, so it has the body logging, with a
        // fixed base URL.
        return new gL0.OooO0O0().OooO0O0(Converters.create()).OooOO0(RetrofitClient.getOkHttpClient()).OooO0OO("https://jsonplaceholder.typicode.com").OooO0o();
    }
}
