package app.ui;

import android.content.Context;

/** Keeps the application context from attachBaseContext on, before onCreate runs. */
public final class BaseContextHelper {
    private static Context context;

    private BaseContextHelper() {
    }

    public static void attach(Context app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }
}
