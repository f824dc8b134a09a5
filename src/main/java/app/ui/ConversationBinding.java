/*
 * Holds typed references to the named child views of the conversation layout, plus its
 * LinearLayout root. inflate builds the view tree from R.layout.conversation and hands the root to
 * bind, which looks up each child by id in a fixed order and constructs the binding only when all
 * are found; otherwise it throws, naming the first missing id. The constructor does no lookups or
 * checks, so bind is the path that ensures every field refers to a view that is present.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import com.ixviria.qixunda.im.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ConversationBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts whatever view it is given to LinearLayout, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final MagicIndicator tabIndicator;

    /**
     * Typed as plain View, so bind assigns the lookup result without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    /**
     * Only stores the given references without checking them; bind is the method that finds and
     * verifies each view before calling this.
     */
    public ConversationBinding(@NonNull LinearLayout rootView,
                               @NonNull Button actionButton,
                               @NonNull LinearLayout leftPanel,
                               @NonNull LinearLayout rightPanel,
                               @NonNull EditText inputField,
                               @NonNull EditText searchField,
                               @NonNull ImageView avatarImage,
                               @NonNull ImageView iconImage,
                               @NonNull ImageView badgeImage,
                               @NonNull MagicIndicator tabIndicator,
                               @NonNull View divider,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.inputField = inputField;
        this.searchField = searchField;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.tabIndicator = tabIndicator;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout params from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because it is dereferenced to add
     * the inflated root.
     */
    @NonNull
    public static ConversationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself, while a non-null parent
        // still supplies matching layout params; attachment is done explicitly below so that bind
        // always receives the inflated root rather than the parent.
        final View root = inflater.inflate(R.layout.conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in declaration order, from actionButton through statusText, stopping at
     * the first one that is absent. Each lookup casts to the field's type, so a view with a
     * matching id but a different class throws ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static ConversationBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw with id still holding the id that was not found. For example, if
        // actionButton is found but leftPanel is not, id equals R.id.leftPanel when control
        // reaches the throw.
        missingId:
        {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.leftPanel;
            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.searchField;
            EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.tabIndicator;
            MagicIndicator tabIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new ConversationBinding((LinearLayout) rootView, actionButton, leftPanel, rightPanel,
                    inputField, searchField, avatarImage, iconImage, badgeImage,
                    tabIndicator, divider, titleText, subtitleText,
                    statusText);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
