/*
 * Wraps a chat_panel layout whose root is a LinearLayout and exposes thirteen of its child views
 * as public final fields, so callers never call findViewById themselves. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id in a fixed order
 * and builds an instance through the private constructor only when all of them are found. When a
 * child is absent, the lookup stops at that first id and bind throws a NullPointerException naming
 * it, so a partly filled binding is never returned.
 */
package com.ixviria.qixunda.im.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as a plain View, so bind stores whatever view carries this id without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Indicator widget from the MagicIndicator library. bind requires it like any other child.
     */
    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments follow the order in which bind finds the views, not the order of the field
     * declarations. Callers outside this class can only get an instance through bind.
     */
    private ChatPanelBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
            @NonNull EditText inputField, @NonNull EditText searchField,
            @NonNull ImageView avatarImage, @NonNull ImageView iconImage,
            @NonNull ImageView arrowImage, @NonNull MagicIndicator tabIndicator,
            @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.inputField = inputField;
        this.searchField = searchField;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.tabIndicator = tabIndicator;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false. The inflated root then gets no layout params from
     * any parent.
     */
    @NonNull
    public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent with attachToParent false, so LayoutInflater uses the parent only to
        // build layout params and returns the layout root itself. bind needs that root; with true
        // it would get the parent back.
        View root = inflater.inflate(R.layout.chat_panel, parent, false);
        // Attaches the root by hand after inflating, so the result is the same as attaching during
        // inflation while bind still receives the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the ids below, whether it came from inflate or was
     * inflated elsewhere. The view must still be a LinearLayout for the final cast.
     */
    @NonNull
    public static ChatPanelBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves its id for the error.
        int id;
        // A break from this block skips the return and falls through to the error path. Only a run
        // in which all thirteen lookups succeed reaches the constructor.
        missingId: {
            id = R.id.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.left_container;
            LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.input_field;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.search_field;
            EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. rootView is cast here rather
            // than checked earlier.
            return new ChatPanelBinding((LinearLayout) rootView, actionButton, leftContainer,
                    rightContainer, inputField, searchField, avatarImage, iconImage, arrowImage,
                    tabIndicator, divider, titleText, subtitleText, countText);
        }
        // getResourceName gives the full package:type/entry form, for example a missing
        // left_container is reported with its package prefix and "id/left_container". If several
        // children are absent, only the first in lookup order is named; with both action_button
        // and count_text missing, the message names action_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
