package app.ui;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;
import app.ui.Dg0;
import app.ui.bL;

public final class LoggingInterceptorLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@Dg0 String message) {
        bL.OooOOOo(message, "message");
        // Every OkHttp log line goes to logcat at debug level under the tag "RetrofitClient".
        Log.d("RetrofitClient", "OkHttp:" + message);
    }
}
