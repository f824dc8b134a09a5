/*
 * Holds the views of the media_preview layout and builds them only through bind, which looks up
 * six required children by id and treats the root as a RelativeLayout. inflate creates the layout
 * and hands its root to bind. A missing child makes bind throw a NullPointerException naming the
 * first id not found.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilara.im.kit.mm.DragWrapFrameLayout;
import com.prilara.im.kit.widget.HackyViewPager;

public final class MediaPreviewBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final DragWrapFrameLayout dragLayout;

    @NonNull
    public final HackyViewPager viewPager;

    /**
     * Private so that bind, after all lookups succeed, is the only way to build one, which keeps
     * every field non-null.
     */
    private MediaPreviewBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView previewImage,
            @NonNull LinearLayout bottomBar, @NonNull ImageView shareButton,
            @NonNull ImageView closeButton, @NonNull DragWrapFrameLayout dragLayout,
            @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.bottomBar = bottomBar;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.dragLayout = dragLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPreviewBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPreviewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root the parent's layout
        // params and leaves the add to the next step; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.media_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPreviewBinding2 bind(@NonNull View rootView) {
        // Each lookup stores its id so the error can name the missing view.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below, with id still
        // naming that view. For example, if preview_image is found but bottom_bar is not, the
        // message names bottom_bar and later ids are never tried.
        missingId: {
            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.drag_layout;
            DragWrapFrameLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast unchecked, so a layout whose root is not a RelativeLayout fails
            // here with ClassCastException.
            return new MediaPreviewBinding2((RelativeLayout) rootView, previewImage, bottomBar,
                    shareButton, closeButton, dragLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
