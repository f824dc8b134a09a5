package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prilara.im.kit.ResourceIds;

import app.ui.Qk1;
import app.ui.Sk1;
import app.ui.Wi0;
import app.ui.hg0;

/**
 * View binding for switchItemLayout; the root must be a LinearLayout holding frameOne, frameTwo
 * and switchControl.
 */
public final class SwitchItemBinding implements Qk1 {

    @hg0
    public final FrameLayout frameOne;

    @hg0
    public final FrameLayout frameTwo;

    @hg0
    public final LinearLayout rootView;

    @hg0
    public final SwitchMaterial switchControl;

    private SwitchItemBinding(@hg0 LinearLayout linearLayout, @hg0 FrameLayout frameLayout, @hg0 FrameLayout frameLayout2, @hg0 SwitchMaterial switchMaterial) {
        this.rootView = linearLayout;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.switchControl = switchMaterial;
    }

    @hg0
    public static SwitchItemBinding bind(@hg0 View view) {
        // i always holds the last id looked up, so the exception names the first missing view.
        int i = ResourceIds.Id.frameOne;
        FrameLayout frameLayout = (FrameLayout) Sk1.OooO00o(view, i);
        if (frameLayout != null) {
            i = ResourceIds.Id.frameTwo;
            FrameLayout frameLayout2 = (FrameLayout) Sk1.OooO00o(view, i);
            if (frameLayout2 != null) {
                i = ResourceIds.Id.switchControl;
                SwitchMaterial switchMaterial = (SwitchMaterial) Sk1.OooO00o(view, i);
                if (switchMaterial != null) {
                    // Casting the root fails with ClassCastException if the view is not a
                    // LinearLayout.
                    return new SwitchItemBinding((LinearLayout) view, frameLayout, frameLayout2, switchMaterial);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @hg0
    public static SwitchItemBinding inflate(@hg0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @hg0
    public static SwitchItemBinding inflate(@hg0 LayoutInflater layoutInflater, @Wi0 ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the root itself is returned; it is added by hand when z is
        // true, which then needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(ResourceIds.ItemResourceIds.switchItemLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @hg0
    public LinearLayout OooO00o() {
        return this.rootView;
    }
}
