package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class StubLayoutBinding implements ViewProvider2 {

    @NonNullValue
    public final FrameLayout frameLayout;

    @NonNullValue
    public final LinearLayout root;

    @NonNullValue
    public final ViewStub viewStub;

    private StubLayoutBinding(@NonNullValue LinearLayout root, @NonNullValue ViewStub viewStub,
                              @NonNullValue FrameLayout frameLayout) {
        this.root = root;
        this.viewStub = viewStub;
        this.frameLayout = frameLayout;
    }

    @NonNullValue
    public static StubLayoutBinding bind(@NonNullValue View rootView) {
        // Holds the ID of the lookup in progress, so the error message names the view that was not
        // found.
        int id;
        missingId:
        {
            id = com.prilara.im.kit.ResourceIds.Id.view_stub;
            ViewStub viewStub = (ViewStub) ViewFinder.findChildById(rootView, id);
            if (viewStub != null) {
                id = com.prilara.im.kit.ResourceIds.Id.frame_container;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildById(rootView, id);
                if (frameLayout != null) {
                    // The root view must be a LinearLayout, or this cast throws.
                    return new StubLayoutBinding((LinearLayout) rootView, viewStub, frameLayout);
                }
            } else {
                break missingId;
            }
        }
        // Reached when either lookup returns null: a missing stub breaks out early, and a missing
        // frame container falls off the end of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNullValue
    public static StubLayoutBinding inflate(@NonNullValue LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullValue
    public static StubLayoutBinding inflate(@NonNullValue LayoutInflater inflater, @Nullable3 ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params without attaching; attaching is done separately
        // below.
        View root = inflater.inflate(com.prilara.im.kit.ResourceIds.ItemResourceIds.stub_layout, parent, false);
        // Parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNullValue
    @Override
    public LinearLayout getView() {
        return root;
    }
}
