/*
 * Wraps an app_item view and looks up its icon and label children once, so a list row reaches them
 * as fields; inflate builds the view from the layout, bind wraps a view that already exists.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prilara.im.kit.R;

/** The views of app_item: an app's icon and name. */
public final class AppItemBinding implements ViewBinding {
    private final View root;
    public final ImageView icon;
    public final TextView label;

    private AppItemBinding(View root) {
        this.root = root;
        // findViewById gives null when the view holds no child with that id, so icon and label are
        // null for a view of another layout.
        icon = root.findViewById(R.id.icon);
        label = root.findViewById(R.id.label);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AppItemBinding(inflater.inflate(R.layout.app_item, parent, attachToParent));
    }

    public static AppItemBinding bind(View view) {
        return new AppItemBinding(view);
    }
}
