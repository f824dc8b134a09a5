package app.ui;

import com.prilara.im.base.R;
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
 * Binding base for the base_layout_loading layout, which has only a root container. Subclasses decide
 * when it is visible.
 */
public abstract class AbstractLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  public BaseStatusModel mState;

  public AbstractLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations must store the state and schedule a rebind. getState only returns the stored
   * field.
   */
  public abstract void setState(@Nullable BaseStatusModel state);

  @Nullable
  public BaseStatusModel getState() {
    return mState;
  }

  @NonNull
  public static AbstractLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AbstractLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_loading, null, false, component);
  }

  @NonNull
  public static AbstractLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AbstractLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives the layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_loading, root, attachToRoot, component);
  }

  public static AbstractLoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  public static AbstractLoadingStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from base_layout_loading.
    return (AbstractLoadingStateBinding)bind(component, view, R.layout.base_layout_loading);
  }
}
