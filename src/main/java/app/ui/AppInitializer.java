/*
 * Gets the AppManager instance for the given context and calls its init method.
 */
package app.ui;

import android.content.Context;

public class AppInitializer {
    public static void initialize(Context context) {
        AppManager.getInstance(context).init();
    }
}
