/*
 * Wraps an inflated contact row layout in typed references to its views, so callers reach the
 * checkbox, texts, image and divider without their own lookups. Either inflate overload creates
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order and fails fast with the resource name of the first one it cannot find. The constructor
 * only stores what bind found, so every field is non-null once an instance exists.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
/**
 * ViewBinding for R.layout.contactCheckItem
 */
public final class ContactCheckItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the same root view object as rootLayout, because bind passes rootView for both.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView thumbnail;

    /**
     * Filled from the child with id R.id.timeText, not from an id named after this field.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ContactCheckItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView subtitleText, @NonNull ShapeableImageView thumbnail, @NonNull LinearLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.actionLayout = actionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent, when given, only supplies layout
        // params. The returned view is therefore the row itself rather than the parent, and adding
        // it to the parent is done explicitly below.
        View root = inflater.inflate(R.layout.contactCheckItem, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactCheckItemBinding bind(@NonNull View rootView) {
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

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout twice, once for rootLayout and once for
            // actionLayout; a root of another type throws ClassCastException here.
            return new ContactCheckItemBinding((LinearLayout) rootView, title, checkBox, content,
                    divider, subtitle, avatar, (LinearLayout) rootView);
        }
        // This line is reached only by a break, so id holds the lookup that returned null. For
        // example, it holds R.id.contentLayout when the title and checkbox were found but the
        // content layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
