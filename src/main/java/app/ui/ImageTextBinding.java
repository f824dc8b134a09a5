/*
 * Abstract data-binding class for a layout holding a shapeable image view and a title text view.
 * The bind and inflate entry points fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with the
 * imageText layout resource and cast the result to this type.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.prilara.im.kit.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  /**
   * The component, root and local field count go straight to ViewDataBinding; the two child views
   * are kept as public final fields.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  @Deprecated
  public static ImageTextBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the imageText layout's binding is an ImageTextBinding; otherwise it
    // throws ClassCastException.
    return (ImageTextBinding)bind(component, view, R.layout.imageText);
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds, which may be null.
   */
  public static ImageTextBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.imageText, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.imageText, root, attachToRoot, component);
  }
}
