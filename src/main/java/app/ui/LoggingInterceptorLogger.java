/*
 * Sends each line from OkHttp's logging interceptor to Logcat at debug level, under the
 * RetrofitClient tag with an OkHttp: prefix.
 */
package app.ui;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LoggingInterceptorLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("RetrofitClient", "OkHttp:" + message);
    }
}
