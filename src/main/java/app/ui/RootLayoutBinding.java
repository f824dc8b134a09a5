/*
 * Binds the rootLayout layout to typed fields. Both inflate overloads pass through bind, which
 * looks up the required FrameLayout child and wraps it together with the root LinearLayout. Any
 * path therefore returns a binding with both views set, or throws.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class RootLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    private RootLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.container = frameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RootLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RootLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent with attach off, so the parent's layout params are applied,
        // then adds the view by hand only when asked.
        View inflate = layoutInflater.inflate(R.layout.rootLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static RootLayoutBinding bind(@NonNull View view) {
        int id = R.id.containerId;
        // Searches only the children of the given view for the container id, returning null when
        // it is absent.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException.
            return new RootLayoutBinding((LinearLayout) view, frameLayout);
        }
        // The message names the missing id by its resource name, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
