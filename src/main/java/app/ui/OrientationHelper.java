package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.util.Size;

@RequiresApi(21)
public final class OrientationHelper {

    /**
     * Sets the target rotation and swaps the target resolution when the rotation changes by 90 degrees.
     * A rotation of -1 means that no rotation is specified.
     */
    public static void applyRotationCorrection(@NonNull UseCaseSettings.Builder<?, ?, ?> builder, int newRotation) {
        ImageConfig imageConfig = (ImageConfig) builder.getConfig();
        int oldRotation = imageConfig.getTargetRotation(-1);
        if (oldRotation == -1
                || oldRotation != newRotation) {
            // Only update the rotation if it hasn't been set yet, or if it actually changed
            ((ImageConfig.Builder) builder).setTargetRotation(newRotation);
        }
        if (oldRotation == -1
                || newRotation == -1
                || oldRotation == newRotation) {
            // No rotation has been set yet, or no screen size delta exists. No need for resolution
            // correction.
            return;
        }

        // Only rotations differing by 90 or 270 degrees swap the resolution. 0 to 90 gives -90 and
        // swaps. 90 to 270 gives -180 and does not.
        int screenSizeDelta =
                RotationUtil.toDegrees(oldRotation)
                        - RotationUtil.toDegrees(newRotation);
        if (Math.abs(screenSizeDelta) % 180 != 90) {
            // No resolution correction is required.
            return;
        }

        // If no target resolution is set, there is nothing to swap.
        Size targetResolution = imageConfig.getResolution(null);
        if (targetResolution == null) {
            return;
        }
        // Switch width/height to maintain aspect ratio
        ((ImageConfig.Builder) builder).setTargetResolution(new Size(targetResolution.getHeight(),
                targetResolution.getWidth()));
    }
}
