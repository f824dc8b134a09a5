/*
 * View binding for the window_panel layout, holding a FrameLayout root, a nested FrameLayout and
 * four TextViews, with getView returning the root. inflate builds the tree from
 * R.layout.window_panel and hands it to bind. bind looks up each required child by id and throws a
 * NullPointerException that names the first id it cannot find.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;

public final class WindowPanelBinding implements ViewProvider {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout frame;

    /**
     * Refers to the same object as rootView; bind fills both from the one root view.
     */
    @NonNull
    public final android.widget.FrameLayout root;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView summaryView;

    @NonNull
    public final android.widget.TextView actionView;

    public WindowPanelBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout frame, @NonNull android.widget.FrameLayout root,
            @NonNull android.widget.TextView titleView,
            @NonNull android.widget.TextView subtitleView,
            @NonNull android.widget.TextView summaryView,
            @NonNull android.widget.TextView actionView) {
        this.rootView = rootView;
        this.frame = frame;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getView() {
        return rootView;
    }

    @NonNull
    public static WindowPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is never attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout params; the view is
        // added by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.window_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id set to the missing view
        // and the exception below names it.
        missingId: {
            id = R.id.frame;
            // findChildViewById searches below rootView, so rootView's own id is never matched
            // here.
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The root is not looked up; it is rootView itself, so bind throws ClassCastException
            // if rootView is not a FrameLayout.
            android.widget.FrameLayout root = (android.widget.FrameLayout) rootView;

            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }

            id = R.id.action;
            TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            return new WindowPanelBinding((android.widget.FrameLayout) rootView, frame, root, titleView, subtitleView, summaryView, actionView);
        }
        // For example, a tree without an R.id.summary view ends here with a message giving that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
