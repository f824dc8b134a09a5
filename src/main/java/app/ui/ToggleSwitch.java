/*
 * Binds the title bar views: bind looks up the toolbar, the title and the right-hand text by id
 * inside the given view, which itself becomes the root that getRoot returns.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixviria.qixunda.im.R;

/**
 * View binding of a screen's included title bar: the toolbar, its title and its right-hand action.
 */
public final class ToggleSwitch implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvRight;

    /**
     * Private, so bind is the only way to get an instance; the fields are final and fixed at bind
     * time.
     */
    private ToggleSwitch(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvRight = tvRight;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleSwitch bind(@NonNull View view) {
        return new ToggleSwitch(view, view.findViewById(R.id.toolbar), view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_right));
    }
}
