/*
 * View binding for the chat item layout. inflate loads the layout, attaches it to the parent if
 * asked, and passes the root to bind. bind looks up the two image views and the shape text view by
 * id, one after another. It stops at the first one that is missing and throws with that id's
 * resource name, so a binding is built only when all three views exist.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilara.im.base.view.ShapeTextView;
import com.ixviria.qixunda.im.R;

public final class ChatItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final ShapeTextView textView;

    public ChatItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image1,
                            @NonNull AppCompatImageView image2, @NonNull ShapeTextView textView) {
        this.root = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The layout is always inflated unattached, which still lets a given parent supply its
        // layout params. Attaching is then done by hand, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemBinding2 bind(@NonNull View rootView) {

        // id is reassigned before each lookup so that, on failure, it holds the id that was not
        // found. For example, if firstImage is found but secondImage is not, the exception names
        // secondImage.
        int id = R.id.firstImage;
        AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image1 != null) {
            id = R.id.secondImage;
            AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 != null) {
                id = R.id.shapeText;
                ShapeTextView textView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so bind must be given the root view of
                    // this layout.
                    return new ChatItemBinding2((ConstraintLayout) rootView, image1, image2, textView);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
