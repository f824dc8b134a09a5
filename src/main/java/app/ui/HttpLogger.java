package app.ui;

import okhttp3.logging.HttpLoggingInterceptor;

import app.ui.Dg0;
import app.ui.bL;

/**
 * Every message is sent at debug level under the tag "HttpLog".
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@Dg0 String message) {
        bL.OooOOOo(message, "message");
        Logger.INSTANCE.debug("HttpLog", message);
    }
}
