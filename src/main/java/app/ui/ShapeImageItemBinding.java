/*
 * View binding for the shape_image_item layout, whose root is a single ShapeableImageView. The
 * root and image fields are the same view, and inflate attaches to the parent only on request.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

public final class ShapeImageItemBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView root;

  @NonNull
  public final ShapeableImageView image;

  private ShapeImageItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return root;
  }

  @NonNull
  public static ShapeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.shape_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageItemBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root itself is the image, and a root of another type throws
    // ClassCastException.
    ShapeableImageView shapeableImageView = (ShapeableImageView) rootView;

    return new ShapeImageItemBinding((ShapeableImageView) rootView, shapeableImageView);
  }
}
