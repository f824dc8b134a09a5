/*
 * Reorders a list of sizes so that the selector's preferred size for a type comes first. When
 * there is no selector or no preferred size, the very same input list is returned.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class SizePrioritizer {
    @Nullable
    public final SizeSelector sizeSelector;

    public SizePrioritizer() {
        // Creates the selector through ReflectionUtils, and that result may be null.
        this(ReflectionUtils.createInstance(SizeSelector.class));
    }

    @ExternallyVisible
    public SizePrioritizer(@Nullable SizeSelector sizeSelector) {
        this.sizeSelector = sizeSelector;
    }

    @NonNull
    public List<Size> prioritize(@NonNull Item.Type type, @NonNull List<Size> sizes) {
        if (this.sizeSelector == null) {
            return sizes;
        }
        Size preferredSize = this.sizeSelector.select(type);
        if (preferredSize == null) {
            return sizes;
        }
        // From [A, B, C] with preference B, the result is [B, A, C]. A preference D that is not in
        // [A, B] is still put in front, giving [D, A, B]. Any copies of the preferred size in the
        // input are dropped.
        List<Size> prioritizedSizes = new ArrayList<>();
        prioritizedSizes.add(preferredSize);
        for (Size size : sizes) {
            if (!size.equals(preferredSize)) {
                prioritizedSizes.add(size);
            }
        }
        return prioritizedSizes;
    }
}
