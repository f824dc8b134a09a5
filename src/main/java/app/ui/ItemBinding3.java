package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.AppResources;

import app.ui.K1;
import app.ui.Wi0;
import app.ui.hg0;

/**
 * Data-binding class for itemLayout; every static factory here binds or inflates that one layout.
 */
public abstract class ItemBinding3 extends ViewDataBinding {
    @hg0
    public final TextView contentView;

    @hg0
    public final ImageView iconView;

    @hg0
    public final TextView subtitleView;

    @hg0
    public final TextView titleView;

    @hg0
    public final TextView timeView;

    /**
     * Views arrive as title, subtitle, icon, time, content, which is not the field order, so
     * callers must keep this sequence.
     */
    public ItemBinding3(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.timeView = textView3;
        this.contentView = textView4;
    }

    @Deprecated
    public static ItemBinding3 bindWithComponent(@hg0 View view, @Wi0 Object obj) {
        // The view must come from itemLayout, otherwise the cast to this type cannot hold.
        return (ItemBinding3) ViewDataBinding.bind(obj, view, AppResources.Layout.itemLayout);
    }

    public static ItemBinding3 bind(@hg0 View view) {
        return bindWithComponent(view, K1.OooO());
    }

    @hg0
    public static ItemBinding3 inflate(@hg0 LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, K1.OooO());
    }

    @hg0
    public static ItemBinding3 inflate(@hg0 LayoutInflater layoutInflater, @Wi0 ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated view is attached to viewGroup.
        return inflateWithComponent(layoutInflater, viewGroup, z, K1.OooO());
    }

    @Deprecated
    @hg0
    public static ItemBinding3 inflateWithComponent(@hg0 LayoutInflater layoutInflater, @Wi0 Object obj) {
        // No parent and no attach, so the caller must add the returned root itself.
        return (ItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.itemLayout, null, false, obj);
    }

    @Deprecated
    @hg0
    public static ItemBinding3 inflateWithComponent(@hg0 LayoutInflater layoutInflater, @Wi0 ViewGroup viewGroup, boolean z, @Wi0 Object obj) {
        return (ItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.itemLayout, viewGroup, z, obj);
    }
}
