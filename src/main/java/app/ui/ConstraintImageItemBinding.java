package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilara.im.kit.R;

import app.ui.Qk1;
import app.ui.Sk1;
import app.ui.Wi0;
import app.ui.hg0;

/**
 * Binding for constraintImageItem. rootView and contentLayout refer to the same ConstraintLayout.
 */
public final class ConstraintImageItemBinding implements Qk1 {
    @hg0
    public final ConstraintLayout rootView;

    @hg0
    public final ImageView icon;

    @hg0
    public final ConstraintLayout contentLayout;

    @hg0
    public final TextView titleText;

    @hg0
    public final TextView subtitleText;

    private ConstraintImageItemBinding(@hg0 ConstraintLayout rootView,
                                      @hg0 ImageView icon,
                                      @hg0 ConstraintLayout contentLayout,
                                      @hg0 TextView titleText,
                                      @hg0 TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @hg0
    public ConstraintLayout OooO00o() {
        return rootView;
    }

    @hg0
    public static ConstraintImageItemBinding inflate(@hg0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @hg0
    public static ConstraintImageItemBinding inflateWithParent(@hg0 LayoutInflater inflater,
                                                               @Wi0 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the item root and never the parent.
        View root = inflater.inflate(R.ItemResourceIds.constraintImageItem, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @hg0
    public static ConstraintImageItemBinding bind(@hg0 View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.Id.icon;
            // icon is looked up before the root is cast, so a missing icon is reported even when
            // the root also has the wrong type.
            ImageView icon = (ImageView) Sk1.OooO00o(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Reuses the root as contentLayout. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the title lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The text views use the constraint-prefixed ids, not R.Id.titleText or
            // R.Id.subtitleText.
            id = R.Id.constraintTitleText;
            TextView titleText = (TextView) Sk1.OooO00o(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.Id.constraintSubtitleText;
            TextView subtitleText = (TextView) Sk1.OooO00o(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ConstraintImageItemBinding((ConstraintLayout) rootView, icon, contentLayout, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
