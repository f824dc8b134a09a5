package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilara.im.kit.ResourceIds;

public final class ListItemBinding4 implements ViewProvider2 {
    @NonNullRef
    public final ImageView icon;
    @NonNullRef
    public final LinearLayout leftPanel;
    @NonNullRef
    public final LinearLayout root;
    @NonNullRef
    public final LinearLayout rightPanel;
    @NonNullRef
    public final ImageView thumbnail;

    private ListItemBinding4(@NonNullRef final LinearLayout root, @NonNullRef final ImageView icon, @NonNullRef final LinearLayout leftPanel,
                            @NonNullRef final LinearLayout rightPanel, @NonNullRef final ImageView thumbnail) {
        this.root = root;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.thumbnail = thumbnail;
    }

    @NonNullRef
    public static ListItemBinding4 bind(@NonNullRef final View rootView) {
        int id;
        // id always holds the last id looked up, so when a view is missing the thrown message
        // names that id. Breaking out of the block reaches the throw.
        missingId: {
            id = ResourceIds.Id.icon;
            final ImageView icon = (ImageView) ChildViews.findChildViewById(rootView, id);
            if (icon != null) {
                id = ResourceIds.Id.left_panel;
                final LinearLayout leftPanel = (LinearLayout) ChildViews.findChildViewById(rootView, id);
                if (leftPanel != null) {
                    id = ResourceIds.Id.right_panel;
                    final LinearLayout rightPanel = (LinearLayout) ChildViews.findChildViewById(rootView, id);
                    if (rightPanel != null) {
                        id = ResourceIds.Id.thumbnail;
                        final ImageView thumbnail = (ImageView) ChildViews.findChildViewById(rootView, id);
                        if (thumbnail != null) {
                            // rootView must itself be a LinearLayout, or this cast fails.
                            return new ListItemBinding4((LinearLayout) rootView, icon, leftPanel, rightPanel,
                                    thumbnail);
                        }
                    }
                }
            }
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNullRef
    public static ListItemBinding4 inflate(@NonNullRef final LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNullRef
    public static ListItemBinding4 inflate(@NonNullRef final LayoutInflater inflater, @NullableRef final ViewGroup parent,
                                          final boolean attachToParent) {
        // parent supplies layout params but the view is not attached here; attaching happens below
        // only when requested.
        final View root = inflater.inflate(ResourceIds.Layout.list_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNullRef
    public LinearLayout getView() {
        return root;
    }
}
