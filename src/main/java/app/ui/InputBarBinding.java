/*
 * Binds the input bar layout: a ConstraintLayout root holding a button, an edit field, two text
 * views and an included sub-layout. inflate creates the tree and passes its root to bind, which
 * resolves each child by id in order. For the included sub-layout, bind looks up the view and
 * wraps it with ToggleSwitch.bind, storing that nested binding rather than the raw view. A missing
 * child ends in an exception naming its id.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewBinding for R.layout.inputBar
 */
public final class InputBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final EditText editText;

    /**
     * Holds the result of ToggleSwitch.bind on the included view, not the View itself.
     */
    @NonNull
    public final ToggleSwitch includedBar;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final TextView hintText;

    private InputBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton button, @NonNull EditText editText, @NonNull ToggleSwitch includedBar, @NonNull AppCompatTextView statusText, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.editText = editText;
        this.includedBar = includedBar;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the returned view; the parent, if any,
        // only lends layout params.
        View root = inflater.inflate(R.layout.inputBar, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.includedBar;
            // Looked up as a plain View because it is only handed to ToggleSwitch.bind below.
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so ToggleSwitch.bind always gets a non-null
            // view. Any exception thrown inside it propagates out of this method instead of
            // reaching the missing-id path.
            ToggleSwitch bindingIncludedBar = ToggleSwitch.bind(includedBar);

            id = R.id.statusText;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            return new InputBarBinding((ConstraintLayout) rootView, button, editText, bindingIncludedBar, statusText, hintText);
        }
        // id holds whichever lookup failed; for example, R.id.statusText if the button, edit text
        // and included bar were all present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
