package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilara.im.kit.ResourceIds;

import app.ui.Qk1;
import app.ui.Wi0;
import app.ui.hg0;

public final class SimpleTextBinding implements Qk1 {
    @hg0
    public final TextView rootView;

    @hg0
    public final TextView textView;

    private SimpleTextBinding(@hg0 TextView rootView, @hg0 TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @hg0
    public TextView OooO00o() {
        return rootView;
    }

    @hg0
    public static SimpleTextBinding inflate(@hg0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @hg0
    public static SimpleTextBinding inflate(@hg0 LayoutInflater inflater, @Wi0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.ItemResourceIds.simpleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout root is the TextView itself, so there are no child lookups and both fields refer
     * to the same object. A null root is rejected explicitly. A root that is not a TextView throws
     * ClassCastException.
     */
    @hg0
    public static SimpleTextBinding bind(@hg0 View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;
        return new SimpleTextBinding(textView, textView);
    }
}
