/*
 * Binds the rowItem layout, whose root is a LinearLayout, to seven typed child views: an inner
 * row, icon, label, end arrow, frame, caption and footer. bind checks each id in turn through
 * nested null tests and builds the binding only when all seven are present. Both inflate overloads
 * create the view tree and hand it to bind.
 */
package app.ui;


import androidx.viewbinding.ViewBinding;
import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
public final class RowItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Bound from the endIcon id, which PanelItemBinding also uses for its badgeIcon.
     */
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView caption;

    @NonNull
    public final LinearLayout footer;

    private RowItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
            @NonNull ImageView icon, @NonNull TextView label, @NonNull ImageView arrow,
            @NonNull FrameLayout frame, @NonNull TextView caption,
            @NonNull LinearLayout footer) {
        this.root = rootView;
        this.row = row;
        this.icon = icon;
        this.label = label;
        this.arrow = arrow;
        this.frame = frame;
        this.caption = caption;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent only for layout parameters; with
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.rowItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so when any lookup returns null the failure
        // path below reports that id. For example, it reports rowCaption if everything up to the
        // frame was found.
        int id = R.id.itemRow;
        LinearLayout row = ViewBindings.findChildViewById(rootView, id);
        if (row != null) {
            id = R.id.rowIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.rowLabel;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = R.id.endIcon;
                    ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                    if (arrow != null) {
                        id = R.id.rowFrame;
                        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                        if (frame != null) {
                            id = R.id.rowCaption;
                            TextView caption = ViewBindings.findChildViewById(rootView, id);
                            if (caption != null) {
                                id = R.id.rowFooter;
                                LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                if (footer != null) {
                                    // rootView has to be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    return new RowItemBinding((LinearLayout) rootView, row, icon,
                                            label, arrow, frame, caption, footer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child is null. getResourceName resolves the failing id to its full
        // resource name for the message, and throws Resources.NotFoundException itself if the id
        // has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
