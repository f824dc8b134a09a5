/*
 * View binding for the linear_layout layout. inflate creates the view tree, and bind wraps its
 * root together with the child whose id is content_layout. bind casts the given view to
 * LinearLayout and throws a NullPointerException naming the resource when that child is absent.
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

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;

    private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View view) {
        int bindId = R.id.content_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, bindId);
        // The resource name is looked up only for the error message.
        if (linearLayout == null) {
            String resourceName = view.getResources().getResourceName(bindId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LinearLayoutBinding((LinearLayout) view, linearLayout);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed here only for layout parameters, and attaching happens below, so
        // attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.linear_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
