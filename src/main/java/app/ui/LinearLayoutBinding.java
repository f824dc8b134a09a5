package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilara.im.kit.ResourceIds;

/**
 * View binding whose root must be a LinearLayout holding a child with id content_layout.
 */
public final class LinearLayoutBinding implements ViewProvider2 {
    @NonNullRef
    public final LinearLayout rootView;
    @NonNullRef
    public final LinearLayout contentLayout;

    private LinearLayoutBinding(@NonNullRef LinearLayout rootView, @NonNullRef LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNullRef
    public static LinearLayoutBinding bind(@NonNullRef View view) {
        int bindId = ResourceIds.Id.content_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, bindId);
        // A missing child fails right away and names the id's resource.
        if (linearLayout == null) {
            String resourceName = view.getResources().getResourceName(bindId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The passed view itself is cast to the root, so anything but a LinearLayout throws
        // ClassCastException.
        return new LinearLayoutBinding((LinearLayout) view, linearLayout);
    }

    @NonNullRef
    public static LinearLayoutBinding inflate(@NonNullRef LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNullRef
    public static LinearLayoutBinding inflate(@NonNullRef LayoutInflater layoutInflater, @NullableRef ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached. When attachToParent is true, the view is added afterwards,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(ResourceIds.ItemResourceIds.linear_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNullRef
    public LinearLayout getView() {
        return rootView;
    }
}
