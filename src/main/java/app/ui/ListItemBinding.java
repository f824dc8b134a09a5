/*
 * Binds the list_item layout's child views to typed fields so callers reach them without repeated
 * lookups. Both inflate overloads funnel into bind, which looks up five required children by ID in
 * a fixed order and builds the binding only when all are found. The first absent child stops the
 * search and is reported by its resource name in a NullPointerException.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Private so every instance comes from bind, which guarantees each view argument is non-null.
     */
    private ListItemBinding(@NonNull LinearLayout rootLayout0, @NonNull FrameLayout contentFrame, @NonNull AppCompatTextView titleText, @NonNull FrameLayout iconFrame, @NonNull ImageView iconView, @NonNull AppCompatTextView summaryText) {
        this.rootLayout = rootLayout0;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.iconFrame = iconFrame;
        this.iconView = iconView;
        this.subtitleText = summaryText;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View root) {
        // Holds the ID of the most recent lookup, so after a failed check it names exactly the
        // first missing view.
        int id;
        id = R.id.content_frame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (contentFrame != null) {
            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.icon_frame;
                FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (iconFrame != null) {
                    id = R.id.icon_view;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (iconView != null) {
                        id = R.id.subtitle_text;
                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (subtitleText != null) {
                            // The root itself must be a LinearLayout, otherwise this cast throws
                            // ClassCastException.
                            return new ListItemBinding((LinearLayout) root, contentFrame, titleText, iconFrame, iconView, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if title_text is missing, id still holds
        // R.id.title_text and the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the inflated root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.list_item;
        // Always inflates unattached, so the returned view is the layout root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(layoutId, parent, false);
        // Attaching is done by hand after inflation; a true attachToParent therefore needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
