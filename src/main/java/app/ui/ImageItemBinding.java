package app.ui;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilara.im.kit.R;

public final class ImageItemBinding implements ViewBinding {

    /**
     * Root view for binding
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * View ImageView for binding
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Constructor.
     */
    private ImageItemBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    /**
     * Binds the specified view.
     *
     * @param rootView - Root view
     * @return Binding instance.
     */
    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // If image_view is missing, this throws NullPointerException naming the resource. A root
        // that is not a FrameLayout throws ClassCastException.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings
                .findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ImageItemBinding((FrameLayout) rootView, imageView);
    }

    /**
     * Inflates the layout without a parent and binds it.
     *
     * @param inflater - Layout inflater
     * @return Binding instance.
     */
    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes get no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater - Layout inflater
     * @param parent - Parent view group
     * @param attachToParent attach parent
     * @return Binding instance.
     */
    @NonNull
    public static ImageItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating with attach false and adding the view by hand keeps the parent's LayoutParams.
        // It also makes bind receive the inflated root rather than the parent. With attachToParent
        // true, parent must not be null.
        final View rootView = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
