/*
 * View binding for an item layout that holds a shaped image inside a FrameLayout root. inflate
 * builds the layout and hands it to bind, which looks up the image child by ID and throws if it is
 * absent, so each instance holds both views.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ShapeableImageView image;

    private ItemImageBinding(@NonNull FrameLayout root,
                             @NonNull ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends a failed lookup to one shared error path that reports the last
        // ID tried.
        missingId:
        {
            id = com.prilara.im.kit.R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast directly, so bind expects the given view to be the FrameLayout
            // itself.
            return new ItemImageBinding((FrameLayout) rootView, image);
        }
        // Turns the numeric ID into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards only when asked; attaching then
        // requires a non-null parent.
        View root = inflater.inflate(com.prilara.im.kit.R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
