package app.ui;

import androidx.annotation.NonNull;
import android.graphics.RectF;

/**
 * Maps a rectangle to a single float; callers pass non-null rectangles.
 */
public interface RectMeasure {
    /**
     * Returns measure for a rect.
     */
    float measure(@NonNull RectF rectF);
}
