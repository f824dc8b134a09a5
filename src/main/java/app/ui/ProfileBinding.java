/*
 * Data-binding class for the item_profile layout that holds its title, subtitle and icon views.
 * Each static factory either binds an existing view or inflates the layout, then casts the generic
 * binding it gets back to this type.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The arguments are not in field order: the first TextView becomes the title, the ImageView
     * the icon, and the second TextView the subtitle.
     */
    public ProfileBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
    }

    /**
     * Binds a view that was already inflated from item_profile, using the given binding component.
     */
    @Deprecated
    public static ProfileBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ProfileBinding) ViewDataBinding.bind(obj, view, R.layout.item_profile);
    }

    /**
     * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
     * variants.
     */
    public static ProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root of the returned binding is
     * detached.
     */
    @Deprecated
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile, null, false, obj);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The boolean decides whether the inflated root is attached to viewGroup.
     */
    @Deprecated
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile, viewGroup, z, obj);
    }
}
