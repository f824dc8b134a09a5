/*
 * Chooses a size for a preview by comparing a requested size with the camera's PRIV size. The
 * default constructor obtains the CameraInfo from ComponentRegistry.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Size;

@RequiresApi(21)
public class PreviewSizeResolver {

    @Nullable
    public final CameraInfo cameraInfo;

    @ScaleLevel
    public PreviewSizeResolver(@Nullable CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public PreviewSizeResolver() {
        this(ComponentRegistry.get(CameraInfo.class));
    }

    // Returns whichever of the given size and the PRIV size has the larger area
    @NonNull
    public Size resolve(@NonNull Size size) {
        // With no camera info or no PRIV size, the given size is returned unchanged. Equal areas
        // also keep the given size, so 1920x1080 against 1080x1920 returns the argument.
        if (this.cameraInfo == null) {
            return size;
        }
        Size previewSize = this.cameraInfo.sizeFor(Item.Type.PRIV);
        if (previewSize == null) {
            return size;
        }
        return previewSize.getWidth() * previewSize.getHeight() > size.getWidth() * size.getHeight() ? previewSize : size;
    }
}
