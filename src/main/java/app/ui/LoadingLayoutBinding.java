/*
 * Binds the loading_layout view tree to typed fields: a LinearLayout root holding two
 * FrameLayouts, top_frame and bottom_frame. Both inflate overloads build the tree and pass it to
 * bind, which looks up the two frames and fails fast if either is absent, so a returned binding
 * never holds null views.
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
import android.widget.LinearLayout;

import com.prilara.im.kit.R;

public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater build layout params from it;
        // the view is added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure message names the frame that was
        // missing, for example bottom_frame when only top_frame exists. A root that is not a
        // LinearLayout throws ClassCastException.
        int id = R.id.top_frame;
        FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (topFrame != null) {
            id = R.id.bottom_frame;
            FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame != null) {
                return new LoadingLayoutBinding
                        ((LinearLayout) rootView, topFrame, bottomFrame);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
