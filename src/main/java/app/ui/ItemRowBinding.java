/*
 * Binds the item_row layout to typed fields. inflate builds the view tree and passes it to bind,
 * which looks up the three child views by id and wraps them with the root. The root must be a
 * LinearLayout. A missing child makes bind throw a NullPointerException that names the id.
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

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View leadingView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View trailingView;

    @NonNull
    public final LinearLayout contentLayout;

    private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull View leadingView, @NonNull TextView titleView, @NonNull View trailingView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.leadingView = leadingView;
        this.titleView = titleView;
        this.trailingView = trailingView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing one.
        int id = R.id.leading_view;
        View leadingView = ViewBindings.findChildViewById(rootView, id);
        if (leadingView != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.trailing_view;
                View trailingView = ViewBindings.findChildViewById(rootView, id);
                if (trailingView != null) {
                    // contentLayout is the root itself, so both fields refer to the same view.
                    LinearLayout contentLayout = (LinearLayout) rootView;

                    return new ItemRowBinding((LinearLayout) rootView, leadingView, titleView, trailingView, contentLayout);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
