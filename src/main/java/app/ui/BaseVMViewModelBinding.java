/*
 * Abstract data-binding base for the activity_base_vm layout. It holds the root ConstraintLayout,
 * six ViewStubProxy holders for the content, error, loading, empty, retry and header sections, and
 * the bound BaseVMViewModel. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in ViewDataBinding.bind, and both use DataBindingUtil's default
 * binding component unless one is passed. setViewModel is implemented in
 * BaseVMViewModelBindingImpl, which stores the model and schedules a rebind.
 */
package app.ui;

import com.prilara.im.base.R;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.viewmodel.BaseVMViewModel;

/**
 * BaseVMViewModel 布局的绑定基类
 */
public abstract class BaseVMViewModelBinding extends ViewDataBinding {
    /**
     * Each holder wraps a ViewStub from activity_base_vm. Its child binding exists only after the stub
     * is inflated.
     */
    @NonNull
    public final ViewStubProxy contentStub;

    @NonNull
    public final ViewStubProxy errorStub;

    @NonNull
    public final ViewStubProxy loadingStub;

    @NonNull
    public final ViewStubProxy emptyStub;

    @NonNull
    public final ViewStubProxy retryStub;

    @NonNull
    public final ViewStubProxy headerStub;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Set by setViewModel in the concrete binding. getViewModel returns it as it is, and it is
     * null until a model is set.
     */
    @ReflectTarget
    public BaseVMViewModel viewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     * BaseVMViewModelBindingImpl passes 2, one for each LiveData source.
     */
    public BaseVMViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ViewStubProxy contentStub, ViewStubProxy errorStub, ViewStubProxy loadingStub,
                ViewStubProxy emptyStub, ViewStubProxy retryStub, ViewStubProxy headerStub,
                ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStub = contentStub;
        this.errorStub = errorStub;
        this.loadingStub = loadingStub;
        this.emptyStub = emptyStub;
        this.retryStub = retryStub;
        this.headerStub = headerStub;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations store the model and request a rebind, so that the section stubs receive its
     * status and content values.
     */
    public abstract void setViewModel(@Nullable BaseVMViewModel viewModel);

    @Nullable
    public BaseVMViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseVMViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument inflate with the default component, which inflates with no
        // parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseVMViewModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseVMViewModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_base_vm under root. The view is attached only when attachToRoot is true.
        return ViewDataBinding.<BaseVMViewModelBinding>inflateInternal(inflater, R.layout.activity_base_vm, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BaseVMViewModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied and the view stays
        // detached.
        return ViewDataBinding.<BaseVMViewModelBinding>inflateInternal(inflater, R.layout.activity_base_vm, null, false, bindingComponent);
    }

    public static BaseVMViewModelBinding bind(@NonNull View view) {
        // Binds an existing view with the default component. The view has to meet the same
        // requirement as in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseVMViewModelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of activity_base_vm, because the result is cast to this binding
        // type.
        return (BaseVMViewModelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_base_vm);
    }
}
