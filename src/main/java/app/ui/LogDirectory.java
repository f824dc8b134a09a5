/*
 * Resolves the log directory through a statically set FileResolver, and logs an error and returns
 * null when the context is null or no resolver was set.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public class LogDirectory {

    public static FileResolver logAgent;

    public static File getLogDirectory(Context appContext) {
        if (appContext == null) {
            Logger2.logError("ERROR: Context cannot be null.");
            return null;
        }

        if (logAgent != null) {
            return logAgent.resolve(appContext);
        }
        Logger2.logError("ERROR: XMSF not configure the instance of LogAgent.");
        return null;
    }
}
