package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ConversationItemBinding implements viewProvider2 {

    @NeverNull
    public final LinearLayout rootLayout;

    @NeverNull
    public final RelativeLayout container;

    @NeverNull
    public final ImageView avatar;

    @NeverNull
    public final TextView title;

    @NeverNull
    public final View divider;

    private ConversationItemBinding(@NeverNull LinearLayout rootLayout,
                                    @NeverNull RelativeLayout container,
                                    @NeverNull ImageView avatar,
                                    @NeverNull TextView title,
                                    @NeverNull View divider) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.avatar = avatar;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NeverNull
    public LinearLayout getView() {
        return rootLayout;
    }

    @NeverNull
    public static ConversationItemBinding bind(@NeverNull View rootView) {
        // Lookups run container, avatar, title, then divider, and id is updated before each one.
        // The exception therefore names the first missing view: a missing title reports the title
        // id even when divider is also absent.
        int id = com.prilara.im.kit.ResourceIds.Id.containerId;
        RelativeLayout container = (RelativeLayout) ViewLookup.findChildView(rootView, id);
        if (container != null) {
            id = com.prilara.im.kit.ResourceIds.Id.conversationAvatarId;
            ImageView avatar = (ImageView) ViewLookup.findChildView(rootView, id);
            if (avatar != null) {
                id = com.prilara.im.kit.ResourceIds.Id.conversationTitleId;
                TextView title = (TextView) ViewLookup.findChildView(rootView, id);
                if (title != null) {
                    id = com.prilara.im.kit.ResourceIds.Id.dividerId;
                    View divider = ViewLookup.findChildView(rootView, id);
                    if (divider != null) {
                        // The root itself must be a LinearLayout, otherwise this cast throws
                        // ClassCastException instead of the NullPointerException below.
                        return new ConversationItemBinding((LinearLayout) rootView,
                                container, avatar, title, divider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NeverNull
    public static ConversationItemBinding inflate(@NeverNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ConversationItemBinding inflate(@NeverNull LayoutInflater inflater,
                                                  @Nullable3 ViewGroup parent,
                                                  boolean attachToParent) {
        int layout = com.prilara.im.kit.ResourceIds.ItemResourceIds.conversationItemLayout;
        // Passing parent with attach false still lets it supply layout params. Attaching is done
        // separately, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
