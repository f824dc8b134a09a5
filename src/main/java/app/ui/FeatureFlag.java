/*
 * Checks once, at construction, whether the PluginChain contains ci1.class; isEnabled returns that
 * stored answer.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.os.Build;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(@NonNull PluginChain builder) {
        enabled = builder.contains(ci1.class);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
