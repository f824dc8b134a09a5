/*
 * Wraps a layout whose root is a LinearLayout holding a ViewStub and a FrameLayout, exposing those
 * views as fields. Both inflate overloads inflate the layout and pass it to bind, which looks up
 * each child by ID and builds the instance only when both are found. Otherwise it throws with the
 * resource name of the first missing ID.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class StubLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ViewStub viewStub;

    private StubLayoutBinding(@NonNull LinearLayout root, @NonNull ViewStub viewStub,
                              @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.viewStub = viewStub;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static StubLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends both lookup failures to the shared throw below, with id still
        // holding the ID that was not found.
        missingId:
        {
            id = com.prilara.im.kit.R.id.view_stub;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub != null) {
                id = com.prilara.im.kit.R.id.frame_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    // The cast assumes the bound view itself is a LinearLayout.
                    return new StubLayoutBinding((LinearLayout) rootView, viewStub, frameLayout);
                }
            } else {
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent; attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.prilara.im.kit.R.layout.stub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
