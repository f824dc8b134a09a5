/*
 * Holds the root LinearLayout and the four child views of the file_action layout. inflate builds
 * the view tree and passes it to bind, which looks up each required child by id and throws when
 * one is absent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilara.im.kit.R;

/**
 * View binding for layout/file_action (the view-binding compiler's output): the file preview and its move and delete actions.
 */
public final class FileActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDelete2;

    @NonNull
    public final TextView tvMove;

    private FileActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview, @NonNull TextView tvDelete, @NonNull TextView tvDelete2, @NonNull TextView tvMove) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.tvDelete = tvDelete;
        this.tvDelete2 = tvDelete2;
        this.tvMove = tvMove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root rather than the
        // parent; the root is added afterwards. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.file_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileActionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first child
        // that was not found.
        missingId: {
            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.tv_delete2;
            TextView tvDelete2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete2 == null) {
                break missingId;
            }
            id = R.id.tv_move;
            TextView tvMove = ViewBindings.findChildViewById(rootView, id);
            if (tvMove == null) {
                break missingId;
            }
            // The cast assumes the root of file_action is a LinearLayout; a root of another type
            // throws ClassCastException.
            return new FileActionBinding((LinearLayout) rootView, ivPreview, tvDelete, tvDelete2, tvMove);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/name,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
