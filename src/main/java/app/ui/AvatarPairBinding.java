/*
 * Wraps the avatar_pair layout, whose root view is itself a ShapeableImageView, in a ViewBinding.
 * The inflate overloads inflate the layout detached, add it to the parent only when asked, then
 * hand the root to bind, which casts it and builds the binding; getRoot returns that root image.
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

public final class AvatarPairBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  private AvatarPairBinding(@NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageTwo) {
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return imageOne;
  }

  @NonNull
  public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // the attach is left to the addView below.
    View root = inflater.inflate(R.layout.avatar_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarPairBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // This cast throws ClassCastException if the layout's root is not a ShapeableImageView.
    ShapeableImageView imageOne = (ShapeableImageView) rootView;


    return new AvatarPairBinding((ShapeableImageView) rootView, imageOne);
  }
}
