/*
 * Declares the data binding for the base_fragment_vm layout: it keeps six ViewStubProxy fields,
 * the ConstraintLayout root and a bindable viewModel, and leaves setViewModel to a subclass. Every
 * static inflate overload funnels into inflateInternal with that layout id, using the default
 * binding component when none is passed. bind attaches to an already inflated view with the same
 * layout id.
 */
package app.ui;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.R;
import com.prilara.im.base.viewmodel.BaseVMViewModel;

/**
 * Binding for base_fragment_vm: six view stubs under a ConstraintLayout root, plus one bindable
 * viewModel variable. The subclass does the actual binding.
 */
public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy firstStub;

  @NonNull
  public final ViewStubProxy secondStub;

  @NonNull
  public final ViewStubProxy thirdStub;

  @NonNull
  public final ViewStubProxy fourthStub;

  @NonNull
  public final ViewStubProxy fifthStub;

  @NonNull
  public final ViewStubProxy sixthStub;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read through getViewModel; setViewModel in the subclass is the path that stores it and marks
   * the binding for rebinding.
   */
  @Bindable
  public BaseVMViewModel viewModel;

  /**
   * Receives already wrapped stubs and the root from the subclass, which maps view ids to these
   * parameters; _localFieldCount is passed straight to ViewDataBinding.
   */
  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub, ViewStubProxy fourthStub,
      ViewStubProxy fifthStub, ViewStubProxy sixthStub,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.fifthStub = fifthStub;
    this.sixthStub = sixthStub;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable BaseVMViewModel viewModel);

  @Nullable
  public BaseVMViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attachment, going through the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults only the component; the parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.base_fragment_vm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.base_fragment_vm, null, false, component);
  }

  public static ContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_fragment_vm inflation for this cast to hold.
    return (ContentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.base_fragment_vm);
  }
}
