/*
 * Binds a layout whose root is a FrameLayout holding a ShapeableImageView. Either inflate overload
 * inflates the layout and hands the root to bind, which finds the image view by id and throws with
 * its resource name if it is absent.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;
public final class ContentBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout contentLayout;

  @NonNull public final ShapeableImageView imageView;

  private ContentBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imageView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added to
    // parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.contentLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    String missingId;
    int imageView = R.id.imageViewId;
    ShapeableImageView imageViewView = ViewBindings.findChildViewById(rootView, imageView);
    if (imageViewView == null) {
      missingId = rootView.getResources().getResourceName(imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root serves as both rootView and contentLayout, so the two fields hold the same
    // FrameLayout; a root of another type fails this cast.
    FrameLayout layout = (FrameLayout) rootView;
    return new ContentBinding(layout, imageViewView, layout);
  }
}
