/*
 * Binds the views of the item_frame layout to typed fields. inflate and inflateWithParent inflate
 * the layout detached, add it to the parent only when asked, then call bind. bind looks up each
 * required child by id and throws NullPointerException naming the first id it cannot find.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class ItemFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;

    private ItemFrameBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = frameLayout;
        this.leftContainer = frameLayout2;
        this.rightContainer = frameLayout3;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = textView3;
    }

    @NonNull
    public static ItemFrameBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the error below names the one that failed; for
        // example, if title_view is absent, i becomes R.id.title_view.
        int i = R.id.left_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            // The root view itself is cast to FrameLayout and is not looked up as a child.
            FrameLayout frameLayout2 = (FrameLayout) view;
            int i2 = R.id.title_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = R.id.subtitle_view;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView2 != null) {
                    int i4 = R.id.action_view;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i4);
                    if (textView3 != null) {
                        // The root is passed both as rootView and as rightContainer, while the
                        // looked-up left_container becomes leftContainer.
                        return new ItemFrameBinding(frameLayout2, frameLayout, frameLayout2, textView, textView2, textView3);
                    }
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFrameBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout's own root for bind, and adding it
        // by hand afterwards is what attaches it. A true z needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_frame, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
