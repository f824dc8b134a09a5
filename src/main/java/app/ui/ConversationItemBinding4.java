/*
 * View binding for a conversation item. inflate builds the layout, and bind looks up the content
 * layout, divider, title and avatar children by id. If any of them is absent, bind fails with the
 * missing view's resource name. The root LinearLayout is exposed twice, as root and as
 * containerLayout.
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

public final class ConversationItemBinding4 implements ViewBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters map by position, not by name: container becomes contentLayout, nickName becomes
     * titleView and container1 becomes containerLayout.
     */
    private ConversationItemBinding4(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View divider, @NonNull TextView nickName, @NonNull ShapeableImageView avatar, @NonNull LinearLayout container1) {
        this.root = rootView;
        this.contentLayout = container;
        this.divider = divider;
        this.titleView = nickName;
        this.avatarView = avatar;
        this.containerLayout = container1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConversationItemBinding4 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still names the view that
        // was not found.
        int id = R.id.content_layout;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.title_view;
                TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nickName != null) {
                    id = R.id.avatar_view;
                    ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (avatar != null) {
                        // The root itself is cast for both root and containerLayout, so a root
                        // that is not a LinearLayout throws ClassCastException.
                        LinearLayout container1 = (LinearLayout) rootView;
                        return new ConversationItemBinding4((LinearLayout) rootView, container, divider, nickName, avatar, container1);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into the
        // readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConversationItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent, which bind
        // needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.conversation_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

}
