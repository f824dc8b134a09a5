/*
 * View binding for the list_item layout, holding typed references to its root LinearLayout and
 * four required children. inflate creates the view tree and hands it to bind, which looks up icon,
 * left panel, right panel and thumbnail in that order. The binding is built only when all four are
 * found; otherwise bind throws a NullPointerException naming the first missing id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ListItemBinding4 implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ImageView thumbnail;

    private ListItemBinding4(@NonNull final LinearLayout root, @NonNull final ImageView icon, @NonNull final LinearLayout leftPanel,
                            @NonNull final LinearLayout rightPanel, @NonNull final ImageView thumbnail) {
        this.root = root;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public static ListItemBinding4 bind(@NonNull final View rootView) {
        int id;
        // id always holds the id just tried, so leaving the block reports the first child not
        // found; for example, if icon exists but left_panel does not, the message ends with
        // left_panel's resource name.
        missingId: {
            id = R.id.icon;
            final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.left_panel;
                final LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (leftPanel != null) {
                    id = R.id.right_panel;
                    final LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rightPanel != null) {
                        id = R.id.thumbnail;
                        final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thumbnail != null) {
                            // rootView is cast to LinearLayout, so binding a view of another type
                            // throws ClassCastException.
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

    @NonNull
    public static ListItemBinding4 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding4 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                          final boolean attachToParent) {
        // Inflation never attaches directly; attaching is done afterwards with addView, so parent
        // must not be null when attachToParent is true.
        final View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
