package app.ui;

import org.jetbrains.annotations.NotNull;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.ui.Nv;
import app.ui.jS;

public final class OkHttpClientFactory extends jS<OkHttpClient> implements Nv<OkHttpClient> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final OkHttpClient invoke() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptorLogger());
        // BODY level logs the headers and full bodies of every request and response.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
    }
}
