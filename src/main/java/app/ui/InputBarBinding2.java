/*
 * View binding for the input_bar layout. It inflates the layout, optionally attaches it to a
 * parent, and resolves the image button and edit text under a LinearLayout root. bind either
 * returns a fully populated binding or throws a NullPointerException naming the first required
 * child id it could not find.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class InputBarBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final EditText editText;

    private InputBarBinding2(
            @NonNull LinearLayout rootView, @NonNull ImageButton imageButton,
            @NonNull EditText editText) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent means the view is inflated without layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBarBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand so the inflated view, not the parent, is
        // returned. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.input_bar, parent,false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBarBinding2 bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error names the missing one
        int id;
        // The button is checked before the edit text, so if both are missing the error names the
        // button.
        id = R.id.image_button;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton != null) {
            id = R.id.input_edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                // The root cast requires the layout's top element to be a LinearLayout.
                return new InputBarBinding2((LinearLayout) rootView, imageButton, editText);
            }
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
