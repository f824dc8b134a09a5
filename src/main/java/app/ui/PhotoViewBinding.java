package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
/**
 * The type View photo binding.
 */
public final class PhotoViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final PhotoView photoView;

    private PhotoViewBinding(@NonNull RelativeLayout root,
                             @NonNull PhotoView photoView) {
        this.rootView = root;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binding photo viewBinding.
     *
     * @param rootView the root view
     * @return the photo view binding
     */
    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view was not found, and id still names it for the error
        // message.
        missingId: {
            id = R.id.photo_view;
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
            return new PhotoViewBinding((RelativeLayout) rootView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate photo viewBinding.
     *
     * @param inflater the inflater
     * @return the photo view binding
     */
    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate photo viewBinding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the photo view binding
     */
    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating without attaching returns the new view itself rather than the parent. Passing
        // true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.layout_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
