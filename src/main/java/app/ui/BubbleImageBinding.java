package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.BubbleImageView;

import app.ui.Qk1;
import app.ui.Wi0;
import app.ui.hg0;

/**
 * Binding whose only view is the root. image and rootView are the same BubbleImageView.
 */
public final class BubbleImageBinding implements Qk1 {
    @hg0
    public final BubbleImageView rootView;

    @hg0
    public final BubbleImageView image;

    private BubbleImageBinding(@hg0 BubbleImageView rootView,
                              @hg0 BubbleImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @hg0
    public BubbleImageView OooO00o() {
        return rootView;
    }

    @hg0
    public static BubbleImageBinding inflate(@hg0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @hg0
    public static BubbleImageBinding inflateWithParent(@hg0 LayoutInflater inflater, @Wi0 ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching so the BubbleImageView itself is returned. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.ItemResourceIds.bubbleImageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @hg0
    public static BubbleImageBinding bind(@hg0 View rootView) {
        // There are no child lookups to fail. Without this check, a null root would cast silently
        // and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException.
        BubbleImageView image = (BubbleImageView) rootView;
        return new BubbleImageBinding((BubbleImageView) rootView, image);
    }
}
