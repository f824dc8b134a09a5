/*
 * Builds a PluginChain for one camera from its characteristics. Each candidate filter is added
 * only when its static check passes, and the checks run in a fixed order, so the ArrayList and the
 * chain keep that order. Some filters receive the characteristics in their constructor; the rest
 * take no arguments.
 */
package app.ui;

import androidx.camera.core.CameraFilter;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class ProcessorFactory {
    @NonNull
    public static PluginChain createPipeline(@NonNull String cameraId,
                                                  @NonNull CameraCharacteristicsSource cameraCharacteristics) {

        // The order of additions below is the order the PluginChain receives.
        List<CameraFilter> filters = new ArrayList<>();
        if (FeaturePluginA.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginA(cameraCharacteristics));
        }

        // Unlike most steps, this one is chosen by a hardware-level check rather than an
        // isSupported method.
        if (CameraHardwareLevel.isLimitedHardware(cameraCharacteristics)) {
            filters.add(new CameraHardwareLevel());
        }

        if (FeaturePluginC.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginC());
        }

        if (FeaturePluginD.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginD(cameraCharacteristics));
        }

        if (FeaturePluginE.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginE());
        }

        if (FeaturePluginF.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginF());
        }

        if (FeaturePluginG.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginG());
        }

        if (FeaturePluginH.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginH());
        }

        if (FeaturePluginI.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginI());
        }

        if (FeaturePluginJ.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginJ());
        }

        if (FeaturePluginK.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginK());
        }

        if (FeaturePluginL.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginL());
        }

        if (FeaturePluginM.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginM());
        }

        if (FeaturePluginN.isSupported(cameraCharacteristics)) {
            filters.add(new FeaturePluginN());
        }

        // Added last when its check passes, so it comes after every other filter in the chain.
        if (LensFacingCheck.isBrokenFrontCamera(cameraCharacteristics)) {
            filters.add(new LensFacingCheck());
        }

        // If no check passes, the chain is built from an empty list.
        return new PluginChain(filters);
    }
}
