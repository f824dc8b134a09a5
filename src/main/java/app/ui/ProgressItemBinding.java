/*
 * Binds the progressItem layout: a LinearLayout root holding one ProgressBar found under
 * R.id.progressBar. Both inflate paths end in bind. bind performs that single lookup and either
 * returns the binding or throws with the id's resource name.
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

import com.prilara.im.kit.R;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressItemBinding(@NonNull LinearLayout rootView,
                               @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater gets false for attach so that it returns the root; bind works on that root.
        // Any attaching is done after inflation.
        View root = inflater.inflate(R.layout.progressItem, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.progressBar;
            // The only lookup; null here means the layout has no R.id.progressBar, and control
            // goes straight to the throw.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast runs last, so a missing progress bar is reported before a wrong root
            // type would be.
            return new ProgressItemBinding((LinearLayout) rootView, progressBar);
        }
        // Since only one id is checked, a failure always reports R.id.progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
