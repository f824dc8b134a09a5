package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Simple callback to notify the attached listener when the Drawable is shown or hidden
 */
public interface DrawableCallback {

    /**
     * Both methods receive the Drawable whose visibility changed, which must be non-null.
     */
    void onDrawableHidden(@NonNull Drawable drawable);

    void onDrawableShown(@NonNull Drawable drawable);
}
