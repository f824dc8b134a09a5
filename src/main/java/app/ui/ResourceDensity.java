/*
 * Returns the density in dots per inch from the current configuration of the given resources.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.res.Resources;

final class ResourceDensity {

    public static int getDensityDpi(@NonNull Resources resources) {
        return resources.getConfiguration().densityDpi;
    }
}
