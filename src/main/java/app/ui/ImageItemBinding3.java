/*
 * View binding for image_item: bind finds the image, title and icon children of a view and wraps
 * them together with its FrameLayout root. The inflate overloads inflate the layout and then call
 * bind. A missing child stops the lookup chain, and bind then throws with that child's resource
 * name.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilara.im.kit.R;

public final class ImageItemBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    private ImageItemBinding3(@NonNull final FrameLayout root, @NonNull final AppCompatImageView image,
                              @NonNull final TextView title, @NonNull final ImageView icon) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.icon = icon;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageItemBinding3 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding3 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, the inflater hands back the inflated root itself, which bind
        // requires. A non-null parent only supplies layout params, and attaching happens
        // afterwards.
        final View root = inflater.inflate(R.layout.image_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ImageItemBinding3 bind(@NonNull final View rootView) {
        int id;

        // The lookups run in the order image, title, icon. Each id assignment comes before its
        // lookup, so the thrown message names the first absent view: for example R.id.title when
        // image exists but title does not.
        id = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (image != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (title != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);

                if (icon != null) {
                    // The root view itself must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new ImageItemBinding3((FrameLayout) rootView, image, title, icon);
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
