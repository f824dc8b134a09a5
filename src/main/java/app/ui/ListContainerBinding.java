/*
 * Abstract data-binding type whose four container references are fixed at construction and whose
 * view model is a public bindable field read through getViewModel. The static factories call
 * framework inflate and bind helpers with one fixed layout resource and cast the result to this
 * type. Overloads that lack a component argument supply the default component. The concrete
 * subclass made for that layout decides how setViewModel stores the model.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for act_select_theme with four required containers and a bindable view model; a
 * subclass supplies setViewModel.
 */
public abstract class ListContainerBinding extends ViewDataBinding {
  /**
   * The four containers are kept as the constructor receives them; the subclass chooses which
   * mapped view fills each one.
   */
  @NonNull
  public final LinearLayout containerA;

  @NonNull
  public final LinearLayout containerB;

  @NonNull
  public final LinearLayout containerC;

  @NonNull
  public final LinearLayout containerD;

  /**
   * ContentViewModel is referenced without an import, so it resolves within this package.
   */
  @Bindable
  public ContentViewModel viewModel;

  public ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerA, LinearLayout containerB, LinearLayout containerC,
      LinearLayout containerD) {
    // The framework uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerA = containerA;
    this.containerB = containerB;
    this.containerC = containerC;
    this.containerD = containerD;
  }

  public abstract void setViewModel(@Nullable ContentViewModel viewModel);

  @Nullable
  public ContentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates to the deprecated two-argument overload with the default component, inflating with
    // no parent.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflate helper adds the new root to parent.
    return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup detachedRoot, boolean attachToParent, @Nullable Object exported) {
    // Inflates act_select_theme; the cast assumes that layout produces a ListContainerBinding.
    return (ListContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, com.ixviria.qixunda.im.R.layout.act_select_theme, detachedRoot, attachToParent, exported);
  }

  @Deprecated
  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object exported) {
    // No parent and no attach, so the caller must add the root to a container itself.
    return (ListContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, com.ixviria.qixunda.im.R.layout.act_select_theme, null, false, exported);
  }

  public static ListContainerBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from this layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListContainerBinding bind(@NonNull View view, @Nullable Object exported) {
    // Binds an already-inflated view; the cast assumes it came from act_select_theme.
    return (ListContainerBinding)bind(exported, view, com.ixviria.qixunda.im.R.layout.act_select_theme);
  }
}
