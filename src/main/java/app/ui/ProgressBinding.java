/*
 * View binding for a layout whose root is a LinearLayout holding a progress bar. bind looks the
 * bar up among the view's children and throws NullPointerException naming the missing resource
 * when it is absent; the root cast assumes the view is a LinearLayout. inflate never attaches
 * while inflating, and instead adds the view to the parent itself when attachToParent is true, so
 * the parent must be non-null in that case.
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
import android.widget.ProgressBar;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    private ProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        int id = com.prilara.im.kit.R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
        if(progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new ProgressBinding(((LinearLayout)view), progressBar);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return ProgressBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.prilara.im.kit.R.layout.item_progress, parent, false);
        if(attachToParent) {
            // Adding after inflation means the view takes its layout params from a parent-aware
            // inflate and is then attached once.
            parent.addView(view);
        }
        return ProgressBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
