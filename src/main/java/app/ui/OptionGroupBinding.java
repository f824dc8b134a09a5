/*
 * Wraps the option_group layout: its LinearLayout root and four OptionItemView children, found by
 * id in the order close, confirm, cancel, help. inflate inflates the layout, optionally adds it to
 * the parent, and passes the root to bind, which either returns a complete binding or throws.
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
import android.widget.LinearLayout;

import com.prilara.im.kit.widget.OptionItemView;

public final class OptionGroupBinding implements ViewBinding {
    @NonNull
    public final OptionItemView closeButton;

    @NonNull
    public final OptionItemView confirmButton;

    @NonNull
    public final OptionItemView cancelButton;

    @NonNull
    public final OptionItemView helpButton;

    @NonNull
    public final LinearLayout root;

    /**
     * Only bind calls this, after every lookup has returned a view, so no field is ever null.
     */
    private OptionGroupBinding(@NonNull LinearLayout root, @NonNull OptionItemView closeButton,
            @NonNull OptionItemView confirmButton, @NonNull OptionItemView cancelButton,
            @NonNull OptionItemView helpButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so parent must be non-null whenever
        // it is true; with the one-argument inflate the root stays detached.
        View root = inflater.inflate(R.layout.option_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionGroupBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error can name the missing view.
        int id;
        // The first null lookup ends the block, so at most one missing id is reported: if
        // option_confirm and option_help are both absent, only option_confirm appears in the
        // message.
        missingId: {
            id = R.id.option_close;
            OptionItemView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.option_confirm;
            OptionItemView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.option_cancel;
            OptionItemView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.option_help;
            OptionItemView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            return new OptionGroupBinding((LinearLayout) rootView, closeButton, confirmButton,
                    cancelButton, helpButton);
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
