package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the avatar and title views of the item-title layout, found once at bind time.
 */
public final class ItemTitleBinding implements viewProvider2 {

    @NeverNull
    public final LinearLayout rootLayout;

    @NeverNull
    public final ImageView avatar;

    @NeverNull
    public final TextView title;

    private ItemTitleBinding(@NeverNull LinearLayout rootLayout,
                             @NeverNull ImageView avatar,
                             @NeverNull TextView title) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.title = title;
    }

    @Override
    @NeverNull
    public LinearLayout getView() {
        return rootLayout;
    }

    @NeverNull
    public static ItemTitleBinding bind(@NeverNull View rootView) {
        // id always holds the id last looked up, so the exception below names the first required
        // view that was missing.
        int id = com.prilara.im.kit.ResourceIds.Id.avatarId;
        ImageView avatar = (ImageView) ViewLookup.findChildView(rootView, id);
        if (avatar != null) {
            id = com.prilara.im.kit.ResourceIds.Id.titleId;
            TextView title = (TextView) ViewLookup.findChildView(rootView, id);
            if (title != null) {
                // The root itself must be a LinearLayout; any other root fails here with
                // ClassCastException.
                return new ItemTitleBinding((LinearLayout) rootView, avatar, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NeverNull
    public static ItemTitleBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ItemTitleBinding inflate(@NeverNull LayoutInflater inflater,
                                           @Nullable3 ViewGroup parent,
                                           boolean attachToParent) {
        int layout = com.prilara.im.kit.ResourceIds.ItemResourceIds.itemTitleLayout;
        // Inflating against parent without attaching gives the root layout params from parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
