package app.ui;

import com.bumptech.glide.request.target.Target;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;

/**
 * Every lifecycle and load callback is a no-op, so subclasses override only the ones they need.
 */
@Deprecated
public abstract class SimpleRequestTarget<Z> implements Target<Z> {

    public ImageRequest request;

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable fallback) {

    }

    /**
     * Returns the request associated with this target, or null if none was set.
     */
    @Nullable
    @Override
    public ImageRequest getRequest() {
        // Null until setRequest is called; after that it returns the last value set.
        return this.request;
    }

    /**
     * Associates a request with this target.
     */
    @Override
    public void setRequest(@Nullable ImageRequest request) {
        this.request = request;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
