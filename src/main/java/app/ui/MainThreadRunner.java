/*
 * Posts runnables onto the main looper through one shared Handler and drops null actions.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable action) {
        if (action == null) return;
        
        mainHandler.post(action);
    }

}
