/*
 * Abstract data-binding type for the device layout, holding five required view references and one
 * bindable view model. The static inflate and bind overloads call framework helpers with one fixed
 * layout resource and cast the result, so callers receive the concrete subclass made for that
 * layout. The overloads without a component argument fill in the default data binding component.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.ixviria.qxda.my.viewmodel.DevicesViewModel;

/**
 * Data-binding base for act_pc_or_web_login; a subclass maps the view slots and supplies setViewModel.
 */
public abstract class DevicesViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Public and returned by getViewModel; the subclass's setViewModel writes it.
   */
  @Bindable
  public DevicesViewModel viewModel;

  /**
   * The views are stored as given, with no null check; the subclass supplies them from its mapped
   * slots.
   */
  public DevicesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView actionButton, Toolbar toolbar, TextView titleText,
      RoundTextView confirmButton, TextView subtitleText) {
    // The framework uses _localFieldCount to know how many observable fields to track; the
    // concrete subclass shown passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract so the layout-specific subclass decides how the model is stored.
   */
  public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

  @Nullable
  public DevicesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DevicesViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with no parent and the default component by delegating to the deprecated
    // two-argument overload.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevicesViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload with the default component; when attachToParent is true,
    // the inflated root is added to parent.
    return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicesViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup detachedRoot, boolean attachToParent,
      @Nullable Object exported) {
    // Inflates act_pc_or_web_login; the cast assumes that layout produces a DevicesViewBinding.
    return (DevicesViewBinding) ViewDataBinding.inflateInternal(layoutInflater, com.ixviria.qixunda.im.R.layout.act_pc_or_web_login, detachedRoot, attachToParent, exported);
  }

  @Deprecated
  @NonNull
  public static DevicesViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object exported) {
    // Uses no parent and never attaches, so the caller must add the root to a container itself.
    return (DevicesViewBinding) ViewDataBinding.inflateInternal(layoutInflater, com.ixviria.qixunda.im.R.layout.act_pc_or_web_login, null, false, exported);
  }

  public static DevicesViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesViewBinding bind(@NonNull View view, @Nullable Object exported) {
    // Binds an already-inflated view; the cast assumes it came from act_pc_or_web_login.
    return (DevicesViewBinding)bind(exported, view, com.ixviria.qixunda.im.R.layout.act_pc_or_web_login);
  }
}
