package com.ixviria.qixunda.im.databinding;

import OooO0O0.Oooo0oO_2;
import OooO0O0.Oooo_2;

import Ooooo0o.OooO0O0_2;
import Ooooo0o.OooO0OO_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilara.im.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.R;

/**
 * View binding over R.layout.option_list: the root LinearLayout, three OptionItemView rows and a
 * title, all non-null once bind returns.
 */
public final class OptionListBinding implements OooO0O0_2 {
    @Oooo0oO_2
    private final LinearLayout rootView;

    @Oooo0oO_2
    public final OptionItemView firstOption;

    @Oooo0oO_2
    public final TextView titleText;

    @Oooo0oO_2
    public final OptionItemView secondOption;

    @Oooo0oO_2
    public final OptionItemView thirdOption;

    private OptionListBinding(@Oooo0oO_2 LinearLayout rootView, @Oooo0oO_2 OptionItemView firstOption,
            @Oooo0oO_2 OptionItemView secondOption, @Oooo0oO_2 OptionItemView thirdOption,
            @Oooo0oO_2 TextView titleText) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
    }

    @Override
    @Oooo0oO_2
    public LinearLayout OooO00o() {
        return rootView;
    }

    @Oooo0oO_2
    public static OptionListBinding inflate(@Oooo0oO_2 LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @Oooo0oO_2
    public static OptionListBinding inflate(@Oooo0oO_2 LayoutInflater inflater,
            @Oooo_2 ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView, so the returned root is always the new view. If
        // attachToParent is true and parent is null, this throws NullPointerException.
        View root = inflater.inflate(R.layout.option_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id in the order below, and
     * ClassCastException if rootView is not a LinearLayout.
     */
    @Oooo0oO_2
    public static OptionListBinding bind(@Oooo0oO_2 View rootView) {
        // Each required child is looked up in turn; a missing one leaves its id for the error.
        int id;
        missingId: {
            id = R.id.first_option;
            OptionItemView firstOption = (OptionItemView) OooO0OO_2.OooO00o(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.second_option;
            OptionItemView secondOption = (OptionItemView) OooO0OO_2.OooO00o(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.third_option;
            OptionItemView thirdOption = (OptionItemView) OooO0OO_2.OooO00o(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }

            // The titleText field is found under option_title_text, not title_text.
            id = R.id.option_title_text;
            TextView titleText = (TextView) OooO0OO_2.OooO00o(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new OptionListBinding((LinearLayout) rootView, firstOption, secondOption,
                    thirdOption, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
