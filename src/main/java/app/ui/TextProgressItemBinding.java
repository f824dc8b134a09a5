/*
 * Binds the textProgressItem layout: a LinearLayout root with a label text and a ProgressBar. Both
 * inflate paths end in bind. bind looks up the label and then the bar, and throws naming the first
 * id missing. It builds the binding only when both are present, and the root is cast at the end.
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
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class TextProgressItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ProgressBar progressBar;

    private TextProgressItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView labelText,
                                   @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TextProgressItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // No attach is asked of the inflater, so it hands back the root for bind. Attaching is a
        // separate step.
        View root = inflater.inflate(R.layout.textProgressItem, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextProgressItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // labelText is found under R.id.label, the id TextPairItemBinding uses for its label.
            // A missing view is reported as label, not labelText.
            id = R.id.label;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // R.id.progressBar is the same id that ProgressItemBinding and MessageItemBinding look
            // up.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found. A root of the wrong
            // type thus fails after the id checks.
            return new TextProgressItemBinding((LinearLayout) rootView, labelText, progressBar);
        }
        // id is whichever of the two ids was being checked when the block was left. If both views
        // are missing, it is R.id.label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
