/*
 * Specializes B91 for Drawable resources on an ImageView; the OooOoO override returns the drawable
 * it is given unchanged.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableTarget extends B91<Drawable> {
    public DrawableTarget(ImageView target) {
        super(target);
    }

    @Deprecated
    public DrawableTarget(ImageView target, boolean waitForLayout) {
        super(target, waitForLayout);
    }

    @Override
    public Drawable OooOoO(Drawable resource) {
        return resource;
    }
}
