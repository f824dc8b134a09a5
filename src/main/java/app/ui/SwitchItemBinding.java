/*
 * View binding for the switch row layout: bind looks up three required children under a
 * LinearLayout root and keeps them, with the root, in final fields, and both inflate overloads end
 * in bind. A missing child makes bind throw instead of returning a partial binding.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
public final class SwitchItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchControl;

    private SwitchItemBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull SwitchMaterial switchMaterial) {
        this.rootView = linearLayout;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.switchControl = switchMaterial;
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so that, on failure, it still holds the id of the
        // first child not found, for the error message.
        int i = R.id.frameOne;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.frameTwo;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.switchControl;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, i);
                if (switchMaterial != null) {
                    // The passed view itself is cast to LinearLayout as the root, so bind must
                    // receive the layout's root view, not one of its children.
                    return new SwitchItemBinding((LinearLayout) view, frameLayout, frameLayout2, switchMaterial);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent supplies layout parameters without adding
        // the view; it is added by hand only when z is true, which then needs a non-null
        // viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.switchItemLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
