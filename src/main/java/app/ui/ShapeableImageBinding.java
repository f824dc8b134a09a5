/*
 * View binding for a layout whose root is itself a ShapeableImageView, so rootView and
 * shapeableImage refer to the same view. The inflate methods always inflate unattached and then
 * return through bind.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull public final ShapeableImageView rootView;

  @NonNull public final ShapeableImageView shapeableImage;

  private ShapeableImageBinding(@NonNull ShapeableImageView rootView, @NonNull ShapeableImageView shapeableImage) {
    this.rootView = rootView;
    this.shapeableImage = shapeableImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked, so root stays the inflated view.
    // With attachToParent true, a null parent throws NullPointerException from addView.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.shapeable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableImageBinding bind(@NonNull View rootView) {
    // Explicit check, so a null view fails with the argument's name despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeableImageView throws ClassCastException.
    ShapeableImageView shapeableImage = (ShapeableImageView) rootView;
    return new ShapeableImageBinding((ShapeableImageView) rootView, shapeableImage);
  }
}
