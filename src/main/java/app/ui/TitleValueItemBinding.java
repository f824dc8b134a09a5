/*
 * Binds the titleValueItem layout: a LinearLayout root with a title text and a value text. Both
 * inflate methods end in bind. bind finds the title and then the value by id, and throws with the
 * first missing id. It returns a binding only when both exist.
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

public final class TitleValueItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private TitleValueItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView titleText,
                                 @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TitleValueItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater returns the root itself since attach is false. bind needs that root, and
        // any attaching happens just below.
        View root = inflater.inflate(R.layout.titleValueItem, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleValueItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            // The title is checked first, so when both are absent the error names R.id.titleText.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a wrong root
            // type surfaces as ClassCastException last.
            return new TitleValueItemBinding((LinearLayout) rootView, titleText, valueText);
        }
        // Example: a found title and missing value leave id at R.id.valueText, whose resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
