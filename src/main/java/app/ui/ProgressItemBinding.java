package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prilara.im.kit.R;

import app.ui.Qk1;
import app.ui.Sk1;
import app.ui.Wi0;
import app.ui.hg0;

/**
 * Binding for progressItem: a LinearLayout root with a single required ProgressBar.
 */
public final class ProgressItemBinding implements Qk1 {
    @hg0
    public final LinearLayout rootView;

    @hg0
    public final ProgressBar progressBar;

    private ProgressItemBinding(@hg0 LinearLayout rootView,
                               @hg0 ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @hg0
    public LinearLayout OooO00o() {
        return rootView;
    }

    @hg0
    public static ProgressItemBinding inflate(@hg0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @hg0
    public static ProgressItemBinding inflateWithParent(@hg0 LayoutInflater inflater, @Wi0 ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates without attaching so bind gets the item root. The parent only supplies layout
        // params.
        View root = inflater.inflate(R.ItemResourceIds.progressItem, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @hg0
    public static ProgressItemBinding bind(@hg0 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This is the only lookup, so a failure can only name progressBar.
            id = R.Id.progressBar;
            ProgressBar progressBar = (ProgressBar) Sk1.OooO00o(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ProgressItemBinding((LinearLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
