/*
 * Binds the contact row layout that carries two image views and a time label to typed fields.
 * inflate builds the view tree, optionally adds it to a parent, and delegates to bind. bind
 * resolves eight children by id in a set sequence and either builds the binding or throws, naming
 * the first id it could not find. Fields are final and set once by the private constructor, so an
 * instance always refers to one fixed view tree.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
/**
 * ViewBinding for R.layout.contactIconItem
 */
public final class ContactIconItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Same object as rootLayout: the root view fills both slots in bind.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * Set from the constructor's avatar2 argument, which is the view with id R.id.thumbnail.
     * avatarImage is a separate ImageView found under R.id.avatarImage.
     */
    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order differs from field declaration order, and bind must pass views in this
     * parameter order. Several arguments share the types TextView or LinearLayout, so a swap would
     * still compile.
     */
    private ContactIconItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText, @NonNull View divider, @NonNull ImageView avatarImage, @NonNull TextView timeText, @NonNull ShapeableImageView avatar2, @NonNull LinearLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.thumbnail = avatar2;
        this.actionLayout = actionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when non-null, is used only to build layout params for the root. Because
        // attachToRoot is false, the root itself is returned instead of the parent.
        View root = inflater.inflate(R.layout.contactIconItem, parent, false);
        if (attachToParent) {
            // With attachToParent true, the parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactIconItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.titleText;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            // Cast to ImageView; a ShapeableImageView found here would also satisfy the cast,
            // since it extends ImageView.
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView avatar2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            return new ContactIconItemBinding((LinearLayout) rootView, title, checkBox, content,
                    subtitle, divider, avatar, time,
                    avatar2, (LinearLayout) rootView);
        }
        // This line is only reached through a break, so id is the last id assigned. For example,
        // if every view through divider exists but avatarImage does not, the message names the
        // R.id.avatarImage entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
