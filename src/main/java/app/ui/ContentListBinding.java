/*
 * Declares the RecyclerView field and the ContentViewModel variable for act_basic_list and creates
 * instances through androidx data binding. Each inflate overload without a component forwards to
 * the matching overload with DataBindingUtil's default component. The two overloads that take a
 * component pass R.layout.act_basic_list to inflateInternal, so the library's lookup for that
 * layout picks the concrete binding class.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

/**
 * Data-binding base for R.layout.act_basic_list. The Impl subclass supplies the view lookups and
 * setData.
 */
public abstract class ContentListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables

    @ReflectTarget
    public app.ui.ContentViewModel data;

    // methods

    public abstract void setData(@Nullable app.ui.ContentViewModel Data);

    /**
     * Returns whatever setData last stored, or null before any call.
     */
    @Nullable
    public app.ui.ContentViewModel getData() {
        return data;
    }

    /**
     * recyclerView comes from the subclass's view lookup; _localFieldCount is how many observable
     * fields the base class tracks for changes.
     */
    public ContentListBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ContentListBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and no attach, the root gets no layout params from a container and
        // stays detached.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.act_basic_list, null, false,
                _bindingComponent);
    }


    @NonNull
    @Deprecated
    public static ContentListBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true and _root is not null, the inflated view is added to _root.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.act_basic_list, _root, attachToRoot,
                _bindingComponent);
    }


    /**
     * The view must be the root of an inflated act_basic_list layout.
     */
    public static ContentListBinding bind(@NonNull View _root) {
        // Forwards with the default component; _root must be the top view of an inflated
        // act_basic_list tree.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentListBinding bind(@NonNull View _root,
            @Nullable Object _bindingComponent) {
        return (ContentListBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.act_basic_list);
    }


}
