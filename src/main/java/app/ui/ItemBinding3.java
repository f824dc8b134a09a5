/*
 * Data-binding holder for the item layout: it exposes five child views as final fields and gets
 * its instances from ViewDataBinding's bind and inflateInternal with that layout id. The plain
 * bind and inflate methods pass DataBindingUtil's default component to the deprecated
 * WithComponent variants, which do the actual work.
 */
package app.ui;

import com.ixviria.qixunda.im.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.K1;
public abstract class ItemBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView timeView;

    /**
     * Arguments map in the order title, subtitle, icon, time, content, which differs from the
     * order the fields are declared in; callers must follow the parameter order.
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
    public static ItemBinding3 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the binding that ViewDataBinding returns for this layout id being an
        // ItemBinding3.
        return (ItemBinding3) ViewDataBinding.bind(obj, view, R.layout.itemLayout);
    }

    public static ItemBinding3 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding3 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so a parent's layout parameters are not applied and the caller
        // must add the root view itself.
        return (ItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.itemLayout, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ItemBinding3 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.itemLayout, viewGroup, z, obj);
    }
}
