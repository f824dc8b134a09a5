/*
 * Derives two feature flags from a plugin chain and a global registry, and uses them to remap a
 * legacy mode value.
 */
package app.ui;


import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
@RequiresApi(21)
public class CompatModeResolver {

    public final boolean hasPrimaryFeature;
    public final boolean hasSecondaryFeature;

    /**
     * Both flags are final, so later changes to the chain or the registry do not affect the
     * mapping.
     */
    public CompatModeResolver(@NonNull PluginChain chain) {
        this.hasPrimaryFeature = chain.contains(LensFacingCheck.class);
        this.hasSecondaryFeature = PluginRegistry.get(SecondaryFeatureCheck.class) != null;
    }

    // Mode 2 falls back to mode 1 when either feature is present.
    public int mapLegacyMode(int mode) {
        if ((hasPrimaryFeature || hasSecondaryFeature) && mode == 2) {
            return 1;
        }
        return mode;
    }

}
