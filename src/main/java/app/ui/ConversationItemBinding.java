/*
 * Wraps an inflated conversation-row layout, holding typed references to its container, avatar,
 * title and divider views so callers avoid repeated id lookups. Instances come only from bind,
 * which checks that every required child is present. Both inflate overloads inflate the layout and
 * then pass the root to bind. getRoot returns the outer LinearLayout that the layout must use as
 * its root.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ConversationItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    private ConversationItemBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull RelativeLayout container,
                                    @NonNull ImageView avatar,
                                    @NonNull TextView title,
                                    @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.avatar = avatar;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConversationItemBinding bind(@NonNull View rootView) {
        // The id variable is reassigned before each lookup so that, when a lookup returns null, it
        // still holds that view's id for the exception message; for example, a missing title
        // leaves it at conversationTitleId.
        int id = com.prilara.im.kit.R.id.containerId;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = com.prilara.im.kit.R.id.conversationAvatarId;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = com.prilara.im.kit.R.id.conversationTitleId;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = com.prilara.im.kit.R.id.dividerId;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The root itself is cast rather than looked up, so a layout whose root is
                        // not a LinearLayout fails here with a ClassCastException.
                        return new ConversationItemBinding((LinearLayout) rootView,
                                container, avatar, title, divider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        int layout = com.prilara.im.kit.R.layout.conversationItemLayout;
        // Passing parent supplies layout parameters, while false keeps the inflater from
        // attaching; attachment is done explicitly below so bind always receives the inflated row
        // itself.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
