/*
 * Binds the constraintImageItem layout: a ConstraintLayout root with an icon and two text views.
 * Both inflate paths end in bind. bind checks the icon, then the title, then the subtitle, and
 * throws with the first id it cannot find. contentLayout is the root itself, so rootView and
 * contentLayout are the same object.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilara.im.kit.R;

public final class ConstraintImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ConstraintImageItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView icon,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches through the inflater, so bind gets the layout root and not the
        // parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.constraintImageItem, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true; parent must be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon;
            // The icon is checked first, so a layout missing several views reports the icon's id
            // before any text id.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast after the icon lookup but before the text lookups. A root that is
            // not a ConstraintLayout throws ClassCastException here, even when the text views are
            // also missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The text views use the constraint-prefixed ids, not R.id.titleText or
            // R.id.subtitleText.
            id = R.id.constraintTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.constraintSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once through contentLayout, which the
            // earlier cast took from the same view.
            return new ConstraintImageItemBinding((ConstraintLayout) rootView, icon, contentLayout, titleText,
                    subtitleText);
        }
        // id holds whichever of the three ids was checked last before the break. For example, a
        // found icon and title with no subtitle report R.id.constraintSubtitleText's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
