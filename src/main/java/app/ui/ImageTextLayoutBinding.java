/*
 * Binds a layout holding an icon and a text label to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up both children by ID. bind fails with a
 * NullPointerException that names the first ID not found. A root that is not a LinearLayout fails
 * the cast with ClassCastException.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ImageTextLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    private ImageTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
                              @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params, and the root is
        // then added by hand. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(com.prilara.im.base.R.layout.image_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextLayoutBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId always holds the ID being looked up, so breaking out of the labelled block
        // reports exactly the missing view.
        missingId: {
            viewId = com.prilara.im.base.R.id.image_text_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.image_text_label;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (textView == null) {
                break missingId;
            }

            return new ImageTextLayoutBinding((LinearLayout) rootView, iconView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(viewId)
        ));
    }
}
