package com.ixviria.qixunda.im.databinding;

import OooO0O0.Oooo0oO_2;
import OooO0O0.Oooo_2;

import Ooooo0o.OooO0O0_2;
import Ooooo0o.OooO0OO_2;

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

/**
 * View binding over R.layout.chat_panel that holds the root LinearLayout and thirteen required
 * children, all non-null once bind returns.
 */
public final class ChatPanelBinding implements OooO0O0_2 {
    @Oooo0oO_2
    private final LinearLayout rootView;

    @Oooo0oO_2
    public final LinearLayout leftContainer;

    @Oooo0oO_2
    public final EditText inputField;

    @Oooo0oO_2
    public final TextView countText;

    @Oooo0oO_2
    public final EditText searchField;

    @Oooo0oO_2
    public final ImageView iconImage;

    @Oooo0oO_2
    public final ImageView avatarImage;

    @Oooo0oO_2
    public final View divider;

    @Oooo0oO_2
    public final MagicIndicator tabIndicator;

    @Oooo0oO_2
    public final Button actionButton;

    @Oooo0oO_2
    public final TextView titleText;

    @Oooo0oO_2
    public final ImageView arrowImage;

    @Oooo0oO_2
    public final LinearLayout rightContainer;

    @Oooo0oO_2
    public final TextView subtitleText;

    private ChatPanelBinding(@Oooo0oO_2 LinearLayout rootView, @Oooo0oO_2 Button actionButton,
            @Oooo0oO_2 LinearLayout leftContainer, @Oooo0oO_2 LinearLayout rightContainer,
            @Oooo0oO_2 EditText inputField, @Oooo0oO_2 EditText searchField,
            @Oooo0oO_2 ImageView avatarImage, @Oooo0oO_2 ImageView iconImage,
            @Oooo0oO_2 ImageView arrowImage, @Oooo0oO_2 MagicIndicator tabIndicator,
            @Oooo0oO_2 View divider, @Oooo0oO_2 TextView titleText, @Oooo0oO_2 TextView subtitleText,
            @Oooo0oO_2 TextView countText) {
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

    /**
     * Returns the same view that bind received, typed as LinearLayout.
     */
    @Override
    @Oooo0oO_2
    public LinearLayout OooO00o() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and is not attached anywhere.
     */
    @Oooo0oO_2
    public static ChatPanelBinding inflate(@Oooo0oO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Oooo0oO_2
    public static ChatPanelBinding inflate(@Oooo0oO_2 LayoutInflater inflater,
            @Oooo_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root. Attaching stays false
        // because inflate would then return the parent, and bind would search the wrong root.
        View root = inflater.inflate(R.layout.chat_panel, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id. Throws ClassCastException if
     * rootView is not a LinearLayout or a child has an unexpected type.
     */
    @Oooo0oO_2
    public static ChatPanelBinding bind(@Oooo0oO_2 View rootView) {
        // Each required child is looked up in turn; a missing one leaves its id for the error.
        int id;
        // The order matters only for the error: when several views are missing, the earliest one
        // in this sequence is reported.
        missingId: {
            id = R.id.action_button;
            Button actionButton = (Button) OooO0OO_2.OooO00o(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.left_container;
            LinearLayout leftContainer = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = (LinearLayout) OooO0OO_2.OooO00o(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.input_field;
            EditText inputField = (EditText) OooO0OO_2.OooO00o(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.search_field;
            EditText searchField = (EditText) OooO0OO_2.OooO00o(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) OooO0OO_2.OooO00o(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) OooO0OO_2.OooO00o(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = (ImageView) OooO0OO_2.OooO00o(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) OooO0OO_2.OooO00o(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            // The divider is kept as a plain View, so any view type with this id passes.
            id = R.id.divider;
            View divider = OooO0OO_2.OooO00o(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) OooO0OO_2.OooO00o(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) OooO0OO_2.OooO00o(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = (TextView) OooO0OO_2.OooO00o(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Only the children were checked for null; rootView itself must still be a
            // LinearLayout.
            return new ChatPanelBinding((LinearLayout) rootView, actionButton, leftContainer,
                    rightContainer, inputField, searchField, avatarImage, iconImage, arrowImage,
                    tabIndicator, divider, titleText, subtitleText, countText);
        }
        // getResourceName gives the full package:id/entry form, not the bare numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
