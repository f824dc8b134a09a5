package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the auth token a server answers with, per host, where HeaderInterceptor reads it for the
 * next requests to that host.
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String token = response.header("authToken");
        if (!TextUtils.isEmpty(token)) {
            SdkManager.getContext().getSharedPreferences("MY_APP_OK_HTTP_COOKIES", Context.MODE_PRIVATE).edit()
                    .putString("authToken:" + chain.request().url().host(), token).apply();
        }
        return response;
    }
}
