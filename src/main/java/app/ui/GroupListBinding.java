/*
 * Inflates the group_list layout and binds its LinearLayout root, a title label and a list. bind
 * looks up the title first and then the list, and throws naming whichever id was not found. The
 * root cast happens only after both are present.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

public final class GroupListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView listView;

    private GroupListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull RecyclerView listView) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupListBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up id. If title_text is found but recycler_view is not, the
        // error names recycler_view.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.recycler_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                // A root that is not a LinearLayout fails this cast with ClassCastException
                // instead of the missing-view error.
                return new GroupListBinding((LinearLayout) rootView, titleText, listView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
