/*
 * Binds the textButtonItem layout: a LinearLayout root with a message text and an action button.
 * Both inflate methods end in bind. bind looks up the text first and then the button, and throws
 * with the id of the first one missing. It builds the binding only when both are present.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class TextButtonItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button actionButton;

    private TextButtonItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView messageText,
                                 @NonNull Button actionButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TextButtonItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is not forwarded to the inflater, so the inflated root is returned and
        // handed to bind. Attaching happens below when requested.
        View root = inflater.inflate(R.layout.textButtonItem, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextButtonItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.messageText;
            // Checked before the button, so a layout lacking both reports R.id.messageText.
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            // A view under R.id.actionButton that is not a Button fails this cast with
            // ClassCastException.
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so a root of another type is
            // detected only once both children exist.
            return new TextButtonItemBinding((LinearLayout) rootView, messageText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
