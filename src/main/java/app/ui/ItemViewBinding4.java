/*
 * Binds the item layout to typed fields for its seven views, one of which is itself a nested
 * ToggleSwitch binding. inflate goes through inflateAttached, which inflates the layout and hands
 * the root to bind. bind looks up each child by ID in a fixed order and either builds the binding
 * or throws, naming the first ID it could not find. Every field is final and non-null once an
 * instance exists.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewBinding4 implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final ToggleSwitch contentBinding;
    @NonNull
    public final AppCompatTextView footerView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Private, so bind is the only place instances are made and all seven arguments have already
     * passed their null checks.
     */
    private ItemViewBinding4(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull TextView textView, @NonNull ShapeableImageView shapeableImageView, @NonNull ToggleSwitch toggleSwitch, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.titleView = textView;
        this.avatarView = shapeableImageView;
        this.contentBinding = toggleSwitch;
        this.subtitleView = appCompatTextView;
        this.footerView = appCompatTextView2;
    }

    @NonNull
    public static ItemViewBinding4 bind(@NonNull View view) {
        String str;
        // i always holds the ID being looked up, so a failed lookup leaves that ID for the error
        // message. For example, if titleView is missing, i still holds R.id.titleView when control
        // reaches the throw.
        int i = com.prilara.im.kit.R.id.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = com.prilara.im.kit.R.id.titleView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = com.prilara.im.kit.R.id.avatarView;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                if (shapeableImageView != null) {
                    i = com.prilara.im.kit.R.id.contentBinding;
                    // contentBinding is an included layout, so its root view is found first and
                    // then wrapped by ToggleSwitch's own bind.
                    View contentView = ViewBindings.findChildViewById(view, i);
                    if (contentView != null) {
                        ToggleSwitch toggleSwitch = ToggleSwitch.bind(contentView);
                        i = com.prilara.im.kit.R.id.subtitleView;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = com.prilara.im.kit.R.id.footerView;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView2 != null) {
                                // The root is cast to ConstraintLayout, so this binding works only
                                // when the layout's root element is a ConstraintLayout.
                                return new ItemViewBinding4((ConstraintLayout) view, button, textView, shapeableImageView, toggleSwitch, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the stored ID into its
        // resource name for the message.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @NonNull
    public static ItemViewBinding4 inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout's root layout parameters are not resolved against a parent.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ItemViewBinding4 inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached. The parent is used only for layout parameters,
        // and attaching is done by hand below, so attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(com.prilara.im.kit.R.layout.itemLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
