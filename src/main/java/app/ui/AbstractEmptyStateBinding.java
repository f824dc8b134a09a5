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
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the base_layout_empty layout. It holds the root container and the message view;
 * subclasses decide when the container is shown.
 */
public abstract class AbstractEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView message;

  @Bindable
  public BaseStatusModel mState;

  public AbstractEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.message = message;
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
  public static AbstractEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AbstractEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_empty, null, false, component);
  }

  @NonNull
  public static AbstractEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AbstractEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives the layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_empty, root, attachToRoot, component);
  }

  public static AbstractEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component instance as type Object.
   */
  @Deprecated
  public static AbstractEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from base_layout_empty.
    return (AbstractEmptyStateBinding)bind(component, view, R.layout.base_layout_empty);
  }
}
