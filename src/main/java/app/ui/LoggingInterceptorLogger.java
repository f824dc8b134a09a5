package app.ui;

import org.jetbrains.annotations.NotNull;
import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;
import app.ui.bL;

public final class LoggingInterceptorLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@NotNull String message) {
        bL.OooOOOo(message, "message");
        // Every OkHttp log line goes to logcat at debug level under the tag "RetrofitClient".
        Log.d("RetrofitClient", "OkHttp:" + message);
    }
}
