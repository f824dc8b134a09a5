package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

/**
 * Data-binding base for R.layout.content_list. The Impl subclass supplies the view lookups and
 * setData.
 */
public abstract class ContentListBinding extends ViewDataBinding {

    // views
    @NeverNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables

    @ReflectTarget
    public app.ui.ContentViewModel data;

    // methods

    public abstract void setData(@MaybeNull app.ui.ContentViewModel Data);

    @MaybeNull
    public app.ui.ContentViewModel getData() {
        return data;
    }

    public ContentListBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Overloads without a component use the default from BindingComponents.
     */
    @NeverNull
    public static ContentListBinding inflate(@NeverNull LayoutInflater _inflater) {
        return inflate(_inflater, BindingComponents.getDefaultComponent());
    }


    @NeverNull
    public static ContentListBinding inflate(@NeverNull LayoutInflater _inflater,
            @MaybeNull ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, BindingComponents.getDefaultComponent());
    }


    /**
     * This overload always inflates detached, with no parent.
     */
    @NeverNull
    @Deprecated
    public static ContentListBinding inflate(@NeverNull LayoutInflater _inflater,
            @MaybeNull Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(_inflater, R.layout.content_list, null, false,
                _bindingComponent);
    }


    @NeverNull
    @Deprecated
    public static ContentListBinding inflate(@NeverNull LayoutInflater _inflater,
            @MaybeNull ViewGroup _root, boolean attachToRoot, @MaybeNull Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(_inflater, R.layout.content_list, _root, attachToRoot,
                _bindingComponent);
    }


    /**
     * The view must be the root of an inflated content_list layout.
     */
    public static ContentListBinding bind(@NeverNull View _root) {
        return bind(_root, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ContentListBinding bind(@NeverNull View _root,
            @MaybeNull Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, _root, R.layout.content_list);
    }


}
