/*
 * View binding for the search_bar layout. It inflates the layout, optionally attaches it to a
 * parent, and resolves an edit text and an image button under a LinearLayout root. bind checks the
 * edit text before the button and throws a NullPointerException naming the first missing id, so a
 * returned binding always has both children.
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

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageButton imageButton;

    private SearchBarBinding(@NonNull LinearLayout rootView,
                             @NonNull EditText editText,
                             @NonNull ImageButton imageButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageButton = imageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is inflated detached and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        int id = R.layout.search_bar;
        // Inflated with attach false and added manually so the inflated view is what gets bound.
        // root must be non-null when attachToRoot is true.
        final View rootView = inflater.inflate(id, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error names the missing one
        int id = R.id.search_edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            // Reached only if the edit text exists, so a failure past this point names the button.
            id = R.id.image_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageButton != null) {
                // The root cast requires the layout's top element to be a LinearLayout.
                return new SearchBarBinding((LinearLayout) rootView, editText, imageButton);
            }
        }

        // The last id tried becomes a readable resource name in the message.
        final var resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
