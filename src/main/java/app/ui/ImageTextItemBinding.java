/*
 * Binds a layout whose root is a LinearLayout with an ImageView and a TextView child, exposed as
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the image first and the title second, and throws a NullPointerException naming the first id it
 * could not find.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private ImageTextItemBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView imageView, @NonNull final TextView titleView
  ) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.imageTextItemLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    String missingId;
    int imageView = R.id.itemImageViewId;
    ImageView imageViewView = ViewBindings.findChildViewById(rootView, imageView);
    if (imageViewView != null) {
      int titleView = R.id.titleViewId;
      TextView titleViewView = ViewBindings.findChildViewById(rootView, titleView);
      if (titleViewView != null) {
        // Reached only when both children were found; the root must be a LinearLayout or the cast
        // throws.
        return new ImageTextItemBinding((LinearLayout) rootView, imageViewView, titleViewView);
      }
      // missingId holds the resource name of whichever lookup failed, so the message names a
      // single id.
      missingId = rootView.getResources().getResourceName(titleView);
    } else {
      missingId = rootView.getResources().getResourceName(imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
