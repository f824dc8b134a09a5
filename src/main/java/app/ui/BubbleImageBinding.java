/*
 * Binds the bubbleImageItem layout, whose root is itself a BubbleImageView, so rootView and image
 * hold the same object. Both inflate paths end in bind. bind does no child lookup: it checks the
 * root for null and casts it.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.BubbleImageView;

public final class BubbleImageBinding implements ViewBinding {
    @NonNull
    public final BubbleImageView rootView;

    @NonNull
    public final BubbleImageView image;

    private BubbleImageBinding(@NonNull BubbleImageView rootView,
                              @NonNull BubbleImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public BubbleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BubbleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BubbleImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always told not to attach. With attach set it would return the parent
        // instead of the inflated root, and bind needs that root. The parent still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.bubbleImageItem, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so a caller asking to attach must pass a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BubbleImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        BubbleImageView image = (BubbleImageView) rootView;
        return new BubbleImageBinding((BubbleImageView) rootView, image);
    }
}
