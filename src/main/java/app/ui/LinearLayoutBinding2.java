package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilara.im.kit.ResourceIds;

import app.ui.Sk1;
import app.ui.Wi0;
import app.ui.hg0;

public final class LinearLayoutBinding2 implements ViewProvider2 {
    @hg0
    public final LinearLayout content;
    @hg0
    public final LinearLayout root;

    private LinearLayoutBinding2(@hg0 LinearLayout rootView, @hg0 LinearLayout content) {
        this.root = rootView;
        this.content = content;
    }

    @hg0
    public static LinearLayoutBinding2 bind(@hg0 View rootView) {
        int id;
        // Leaving this labeled block means the content view was not found. The code after it
        // reports the missing id by resource name.
        missingId: {
            id = ResourceIds.Id.contentId;
            LinearLayout content = (LinearLayout) Sk1.OooO00o(rootView, id);
            if (content != null) {
                // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
                return new LinearLayoutBinding2((LinearLayout) rootView, content);
            }

            break missingId;
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @hg0
    public static LinearLayoutBinding2 inflate(@hg0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @hg0
    public static LinearLayoutBinding2 inflate(@hg0 LayoutInflater inflater, @Wi0 ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, then added explicitly. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(ResourceIds.ItemResourceIds.layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @hg0
    public LinearLayout getView() {
        return root;
    }

}
