/*
 * Lazily creates one shared handler on the main looper. Volatile plus double-checked locking gives
 * concurrent first callers the same instance.
 */
package app.ui;

import android.os.Looper;

public final class MainHandlerHolder {
    public static volatile MainHandler handler;

    public static MainHandler getHandler() {
        if (handler == null) {
            synchronized (MainHandlerHolder.class) {
                if (handler == null) {
                    handler = new MainHandler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
