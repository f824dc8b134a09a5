/*
 * Holds an on/off switch and a support flag fixed at construction from whether the chain has a
 * SupportPlugin. A scene passes only when all three checks hold.
 */
package app.ui;


import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
@RequiresApi(21)
public class FeatureGate {
    public boolean enabled;
    public final boolean supported;
    public FeatureGate(@NonNull PluginChain chain) {
        this.enabled = false;
        this.supported = chain.getPlugin(SupportPlugin.class) != null;
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabledFor(int sceneId) {
        // Only scene 0 can pass. After enable() on a supported chain, isEnabledFor(0) is true and
        // isEnabledFor(1) is false.
        return enabled && sceneId == 0 && supported;
    }
}
