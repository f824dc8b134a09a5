package app.ui;

import android.os.Build;

@GJ0(Build.VERSION_CODES.LOLLIPOP)
public class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(@hg0 PluginChain builder) {
        // Computed once here; isEnabled keeps returning this stored value.
        enabled = builder.contains(ci1.class);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
