/*
 * Data-binding class for the panel layout, holding four bindable models (header, footer, list and
 * empty) that concrete subclasses update through the abstract setters. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the panel layout id
 * and cast the result to PanelBinding.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The getters read these public fields directly and do not notify anything. Each field stays null
 * until something assigns it.
 */
abstract public class PanelBinding extends ViewDataBinding {
    @Bindable
    public Countable mHeaderModel;
    @Bindable
    public FooterModel mFooterModel;
    @Bindable
    public ListModel mListModel;
    @Bindable
    public EmptyModel mEmptyModel;

    public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEmptyModel(@Nullable EmptyModel emptyModel);
    public abstract void setListModel(@Nullable ListModel listModel);
    public abstract void setHeaderModel(@Nullable Countable headerModel);
    public abstract void setFooterModel(@Nullable FooterModel footerModel);

    @Nullable
    public EmptyModel getEmptyModel() {
        return mEmptyModel;
    }

    @Nullable
    public FooterModel getFooterModel() {
        return mFooterModel;
    }

    @Nullable
    public Countable getHeaderModel() {
        return mHeaderModel;
    }

    @Nullable
    public ListModel getListModel() {
        return mListModel;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated root view is added to
     * root.
     */
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PanelBinding) ViewDataBinding.inflateInternal(inflater, com.lorrivex.sunflower.uniqueadapter.library.R.layout.panel,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (PanelBinding) ViewDataBinding.inflateInternal(inflater, com.lorrivex.sunflower.uniqueadapter.library.R.layout.panel, null, false, component);
    }

    @Deprecated
    public static PanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view hierarchy, which must have come from the panel layout for the
        // cast to hold.
        return (PanelBinding) ViewDataBinding.bind(component, view, com.lorrivex.sunflower.uniqueadapter.library.R.layout.panel);
    }
}
