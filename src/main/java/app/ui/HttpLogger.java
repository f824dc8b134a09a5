package app.ui;

import org.jetbrains.annotations.NotNull;
import okhttp3.logging.HttpLoggingInterceptor;

import app.ui.bL;

/**
 * Every message is sent at debug level under the tag "HttpLog".
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@NotNull String message) {
        bL.OooOOOo(message, "message");
        Logger.INSTANCE.debug("HttpLog", message);
    }
}
