/*
 * Binds the profile row layout to typed fields for three text labels, a time label and a
 * thumbnail. bind looks up five children in a fixed order and throws with the resource name of the
 * first missing id. inflate only creates the tree, optionally attaches it, and defers to bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
/**
 * ViewBinding for R.layout.profileItem
 */
public final class ProfileItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from the child with id R.id.editText and typed as TextView; an EditText there also
     * fits, since it extends TextView.
     */
    @NonNull
    public final TextView detailText;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    /**
     * Filled from R.id.profileTitle, just as subtitleText is filled from R.id.profileSubtitle.
     */
    @NonNull
    public final TextView titleText;

    /**
     * bind passes the editText view third and the time view fourth, matching detailText and then
     * timeText here.
     */
    private ProfileItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView timeText, @NonNull ShapeableImageView thumbnail) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.detailText = detailText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate does not attach the root. Attachment, if requested, is the addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.profileItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.profileTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.profileSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView image2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though every child was found.
            return new ProfileItemBinding((LinearLayout) rootView, title, subtitle, editText,
                    time, image2);
        }
        // id is the last value assigned before the break; for example, R.id.profileSubtitle when
        // the title exists but the subtitle does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
