/*
 * Wraps an option_list layout whose root is a LinearLayout and exposes three OptionItemView rows
 * and a title TextView as public final fields. The inflate overloads inflate the layout and hand
 * its root to bind. bind resolves each child by id and builds the instance only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixviria.qixunda.im.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilara.im.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.R;

public final class OptionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OptionItemView firstOption;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final OptionItemView secondOption;

    @NonNull
    public final OptionItemView thirdOption;

    /**
     * Arguments follow bind's lookup order, with titleText last.
     */
    private OptionListBinding(@NonNull LinearLayout rootView, @NonNull OptionItemView firstOption,
            @NonNull OptionItemView secondOption, @NonNull OptionItemView thirdOption,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params, then adds the root manually when asked. bind
        // therefore always receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.option_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves its id for the error.
        int id;
        // Any failed lookup breaks out to the code below, which still holds the failing id.
        // Success returns from inside the block.
        missingId: {
            id = R.id.first_option;
            OptionItemView firstOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.second_option;
            OptionItemView secondOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.third_option;
            OptionItemView thirdOption = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }

            id = R.id.option_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new OptionListBinding((LinearLayout) rootView, firstOption, secondOption,
                    thirdOption, titleText);
        }
        // Reports only the first missing id in lookup order. For example, if both second_option
        // and third_option are absent, the message names second_option.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
