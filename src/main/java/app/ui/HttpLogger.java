/*
 * Routes each line from OkHttp's logging interceptor to the app logger at debug level under the
 * tag HttpLog, after rejecting a null message.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import okhttp3.logging.HttpLoggingInterceptor;


public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.INSTANCE.debug("HttpLog", message);
    }
}
