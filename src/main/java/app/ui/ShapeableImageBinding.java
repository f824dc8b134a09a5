package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding whose root view is itself the shapeable image, so both fields refer to the same view.
 */
public final class ShapeableImageBinding implements ViewProvider2 {
  @hg0 public final ShapeableImageView rootView;

  @hg0 public final ShapeableImageView shapeableImage;

  private ShapeableImageBinding(@hg0 ShapeableImageView rootView, @hg0 ShapeableImageView shapeableImage) {
    this.rootView = rootView;
    this.shapeableImage = shapeableImage;
  }

  @Override
  @hg0
  public ShapeableImageView getView() {
    return rootView;
  }

  @hg0
  public static ShapeableImageBinding inflate(@hg0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @hg0
  public static ShapeableImageBinding inflate(@hg0 LayoutInflater inflater,
      @Wi0 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards. A parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(com.prilara.im.kit.ResourceIds.ItemResourceIds.shapeable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @hg0
  public static ShapeableImageBinding bind(@hg0 View rootView) {
    // A null root is rejected with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a ShapeableImageView.
    ShapeableImageView shapeableImage = (ShapeableImageView) rootView;
    return new ShapeableImageBinding((ShapeableImageView) rootView, shapeableImage);
  }
}
