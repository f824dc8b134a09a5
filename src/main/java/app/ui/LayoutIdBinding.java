/*
 * Binds the layout R.layout.layoutId, whose root is a LinearLayout holding a child LinearLayout
 * with id R.id.contentId. inflate builds the view tree without attaching it, adds it to the parent
 * itself when asked, and then passes it to bind. bind finds the child and wraps both views, or
 * throws a NullPointerException naming the resource of the missing id.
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

public final class LayoutIdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout root;

    private LayoutIdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.root = rootView;
        this.content = content;
    }

    @NonNull
    public static LayoutIdBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block jumps to the error path, with id still holding the id
        // that could not be found.
        missingId: {
            id = R.id.contentId;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // The cast assumes the root view is a LinearLayout; any other root type throws
                // ClassCastException.
                return new LayoutIdBinding((LinearLayout) rootView, content);
            }

            break missingId;
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false and added manually afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

}
