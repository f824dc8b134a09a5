/*
 * View binding for a member row: bind looks up the title, avatar and subtitle children of an
 * inflated view and wraps them together with the root. Both inflate overloads inflate the layout
 * and then hand the result to bind. The order of the lookups decides which missing view the thrown
 * exception names. The root view also fills the content field.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

/**
 * Binds R.layout.group_member_item. Every field is non-null once an instance exists, because bind
 * throws before construction if any view is missing.
 */
public final class CardItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Same object as root, because bind passes the root view for both fields.
     */
    @NonNull
    public final ConstraintLayout content;

    private CardItemBinding2(@NonNull final ConstraintLayout root, @NonNull final TextView title,
                             @NonNull final ShapeableImageView avatar, @NonNull final AppCompatTextView subtitle,
                             @NonNull final ConstraintLayout content) {
        this.root = root;
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.content = content;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the layout's root attributes have nothing to be resolved against, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, the inflater returns the inflated layout root rather than
        // parent, and bind needs that root. Attaching is done by hand afterwards.
        final View root = inflater.inflate(R.layout.group_member_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull final View rootView) {
        int id;

        // The lookups run in the order title, avatar, subtitle. If avatar and subtitle are both
        // absent, the message names only avatar, because the chain stops at the first failure.
        id = R.id.card_title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);

        if (title != null) {
            id = R.id.avatar;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);

            if (avatar != null) {
                id = R.id.subtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                if (subtitle != null) {
                    // The root must be a ConstraintLayout. Any other view type throws
                    // ClassCastException here instead of the missing-view exception.
                    final ConstraintLayout content = (ConstraintLayout) rootView;
                    return new CardItemBinding2((ConstraintLayout) rootView, title, avatar, subtitle, content);
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
