/*
 * Binds the textPairItem layout, a LinearLayout root holding a label and a value text.
 * contentLayout is not a child but the root itself, so rootView and contentLayout are the same
 * object. bind casts the root first, then looks up the label and the value in that order. It
 * throws with the id of the first one not found.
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
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class TextPairItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private TextPairItemBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout contentLayout,
                               @NonNull TextView label,
                               @NonNull TextView value) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TextPairItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater returns the inflated root because attach is false; that root is what bind
        // receives. The optional attach follows separately.
        View root = inflater.inflate(R.layout.textPairItem, parent, false);
        if (attachToParent) {
            // Only runs with attachToParent true, so parent must not be null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast happens before any lookup. A root that is not a LinearLayout throws
            // ClassCastException before the label or value is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            // Example: with label found and value absent, id is R.id.value when the block is left,
            // and the exception names it.
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root fills both the rootView and contentLayout slots, the second through the
            // cast at the top of the block.
            return new TextPairItemBinding((LinearLayout) rootView, contentLayout, label, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
