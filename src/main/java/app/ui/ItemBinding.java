/*
 * Holds typed references to the views of one inflated item layout. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, and hands it to bind. bind looks up
 * each required child by id and throws NullPointerException naming the first id it cannot find.
 * actionRow is not looked up but is the root itself.
 */
package app.ui;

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

/**
 * 列表项布局的视图绑定
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final ImageView iconImage;

    /**
     * 与根视图为同一个 LinearLayout
     */
    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
                        @NonNull AppCompatTextView titleText, @NonNull FrameLayout badgeFrame,
                        @NonNull ImageView iconImage, @NonNull LinearLayout actionRow,
                        @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.badgeFrame = badgeFrame;
        this.iconImage = iconImage;
        this.actionRow = actionRow;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the result is always the layout's own root; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(com.prilara.im.kit.R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the message after the labeled block names the
        // one that came back null.
        int id;
        // Each failed lookup breaks out of this block to the shared throw; reaching the end
        // returns the binding.
        missingId:
        {
            id = com.prilara.im.kit.R.id.content_frame;
            // The cast assumes the view found under this id is a FrameLayout; another type throws
            // ClassCastException instead of the missing-id error.
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.badge_frame;
            FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeFrame == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by lookup, so it leaves id unchanged and
            // cannot reach the missing-id branch.
            LinearLayout actionRow = (LinearLayout) rootView;

            id = com.prilara.im.kit.R.id.subtitle_text;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemBinding((LinearLayout) rootView, contentFrame, titleText, badgeFrame,
                    iconImage, actionRow, subtitleText);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
