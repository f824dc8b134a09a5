/*
 * Data-binding base for the base layout. It exposes one title TextView and two bindable
 * properties, a view model and a click listener. Subclasses set those properties through the
 * abstract setters, while this class only reads them back. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.base, and fills in
 * DataBindingUtil's default component when the caller gives none.
 */
package com.ixviria.qixunda.im.databinding;

import com.ixviria.qixunda.im.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.listener.ClickListener;
import viewmodels.ViewModel;

public abstract class BaseBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ViewModel viewModel;

  @androidx.databinding.Bindable
  protected ClickListener listener;

  @NonNull
  public final TextView titleText;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * This is left abstract so the concrete binding for the layout decides how a new view model
   * reaches the bound views; getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListener(@Nullable ClickListener listener);

  @Nullable
  public ClickListener getListener() {
    return listener;
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
    // This routes through the component overload, so the view is inflated with no parent and is
    // not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the inflated root gets no layout params from a parent.
    return (BaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base, root, attachToRoot, component);
  }

  public static BaseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseBinding)ViewDataBinding.bind(component, view, R.layout.base);
  }
}
