package app.ui;

import android.graphics.RectF;

/**
 * Maps a rectangle to a single float; callers pass non-null rectangles.
 */
public interface RectMeasure {
    /**
     * Returns measure for a rect.
     */
    float measure(@NonNullable RectF rectF);
}
