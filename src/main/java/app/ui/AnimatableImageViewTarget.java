package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A helper class for {@link ImageViewTarget}s that want to support animatable resources.
 *
 * @param <Z> The type of resource that will be set on the view.
 */
public abstract class AnimatableImageViewTarget<Z> extends ImageViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {

    public AnimatableImageViewTarget(ImageView view) {
        super(view);
    }

    @Nullable
    public Animatable animatable;

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Deprecated
    public AnimatableImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public void setResourceWithTransition(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // With no transition, or one that does not handle the resource, the resource is set on the
        // view here. Otherwise this method does not set the view and only updates the stored
        // Animatable.
        if (transition == null || !transition.transition(resource, this)) {
            showResource(resource);
        } else {
            applyResource(resource);
        }
    }

    @Override
    @Nullable
    public Drawable getDrawable2() {
        return view.getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void showPlaceholder(@Nullable Drawable placeholder) {
        super.showPlaceholder(placeholder);
        // Passing null also clears the stored Animatable, so a later onStart does not restart the
        // old resource.
        showResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void showLoading(@Nullable Drawable placeholder) {
        super.showLoading(placeholder);
        // The old animation is stopped before it is dropped. showResource(null) below only clears
        // the reference and does not stop it.
        if (animatable != null) {
            animatable.stop();
        }
        showResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void showFallback(@Nullable Drawable errorDrawable) {
        super.showFallback(errorDrawable);
        showResource(null);
        setDrawable(errorDrawable);
    }

    /**
     * If the resource is an {@link Animatable}, keeps and starts it; otherwise clears the
     * stored {@link Animatable}.
     *
     * @param resource The resource that was set on the view.
     */
    public final void applyResource(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            // The reference is kept so onStart and onStop can start and stop the animation with
            // the lifecycle.
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    // Sets the resource on the view, then starts it if it is animatable.
    public final void showResource(@Nullable Z resource) {
        // The view gets the resource before applyResource starts it, so the animation runs on the
        // drawable that is now shown.
        setResource(resource);
        applyResource(resource);
    }

    /**
     * Sets the resource on the view (for example, using {@link
     * android.widget.ImageView#setImageDrawable(Drawable)}.
     *
     * @param resource The resource to set.
     */
    public abstract void setResource(@Nullable Z resource);
}
