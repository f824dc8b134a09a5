/*
 * OkHttp interceptor that adds device id, device model and language headers to each request
 * passing through it. It then reads an authToken header from the response and stores it in
 * preferences under AUTH_TOKEN.
 */
package com.prilara.im.kit.net.base;

import androidx.annotation.NonNull;

import com.prilara.im.app.AppContextHolder;
import com.prilara.im.base.util.Logger;
import com.prilara.im.base.utils.DeviceUtils;
import com.prilara.im.base.utils.Preferences;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCommonHeader implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // build new request
        Request.Builder requestBuilder = chain.request().newBuilder();
        long timeMillis = System.currentTimeMillis() / 1000L;

        requestBuilder.addHeader("deviceId", DeviceUtils.INSTANCE.getDeviceId());
        requestBuilder.addHeader("model", android.os.Build.MODEL);
        requestBuilder.addHeader("i18n", AppContextHolder.getLanguage());

        Response response = chain.proceed(requestBuilder.build());
        Headers responseHeaders = response.headers();
        // Any failure while reading or storing the token is printed and swallowed, so the response
        // is still returned to the chain.
        try {
            String authToken = responseHeaders.get("authToken");

            // A missing or empty header leaves the previously stored token in place.
            if (authToken != null && !authToken.isEmpty()) {
                Preferences.Holder.getInstance().putString("AUTH_TOKEN", authToken);
            }

            // Logs only whether a token came back, masking its value.
            Logger.INSTANCE.log("HttpCommonHeader", "login authToken = " + (authToken == null ? null : "***"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
