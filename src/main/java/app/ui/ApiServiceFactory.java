package app.ui;

import app.ui.Nv;
import app.ui.gL0;
import app.ui.jS;

public final class ApiServiceFactory extends jS<gL0> implements Nv<gL0> {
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
