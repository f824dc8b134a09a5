/*
 * Gives typed access to the act_chat_limit_list layout. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which maps the views and has the mapper build the concrete
 * binding. That binding's constructor then hands the list and the included toggle binding to this
 * class. Each non-deprecated overload fills in DataBindingUtil's default component and forwards to
 * a deprecated overload that takes one.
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
 * Data-binding base for R.layout.act_chat_limit_list. It holds the list, the included toggle layout
 * and the view model, and ActChatLimitListBindingImpl fills them in.
 */
public abstract class ActChatLimitListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This holds the binding of the included toggle layout, not its raw view.
     */
    @NonNull
    public final ToggleSwitch includedLayout;
    // variables
    @ReflectTarget
    public com.prilara.im.kit.group.GroupInfoManageViewModel viewModel;

    // methods

    public abstract void setViewModel(@Nullable com.prilara.im.kit.group.GroupInfoManageViewModel ViewModel);

    /**
     * Returns whatever setViewModel last stored, or null if it was never called.
     */
    @Nullable
    public com.prilara.im.kit.group.GroupInfoManageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActChatLimitListBindingImpl passes 0 because it observes nothing.
     */
    public ActChatLimitListBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , app.ui.ToggleSwitch includedLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
    }

    /**
     * Overloads without a component use the default from BindingComponents.
     */
    @NonNull
    public static ActChatLimitListBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActChatLimitListBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot) {
        // When attachToRoot is false, _root only supplies layout params and the inflated view
        // stays detached.
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActChatLimitListBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable Object _bindingComponent) {
        // This overload always inflates detached, with no parent.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.act_chat_limit_list, null, false,
                _bindingComponent);
    }


    @NonNull
    @Deprecated
    public static ActChatLimitListBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the mapper builds for
        // R.layout.act_chat_limit_list.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.act_chat_limit_list, _root, attachToRoot,
                _bindingComponent);
    }


    /**
     * The view must be the root of an inflated act_chat_limit_list layout.
     */
    public static ActChatLimitListBinding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActChatLimitListBinding bind(@NonNull View _root,
            @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind picks the binding class by layout id, and the cast assumes that
        // class extends this one.
        return (ActChatLimitListBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.act_chat_limit_list);
    }


}
