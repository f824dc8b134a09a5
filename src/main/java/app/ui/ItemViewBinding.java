/*
 * View binding for a LinearLayout item layout holding a TextView and a ShapeableImageView. inflate
 * builds the view tree and bind looks up both children by ID, failing fast if either one is
 * absent.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
public final class ItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ShapeableImageView imageView;

  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards because inflating with attachToRoot
    // true would return parent instead of the root; parent must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.itemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View view) {
    int id;
    // id always holds the ID just looked up, so a break reports the first child that is missing;
    // e.g. a layout lacking itemImage throws with itemImage's resource name.
    missingId: {
      id = R.id.itemText;
      final TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.itemImage;
      final ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the bound view to be the LinearLayout root of this layout.
      return new ItemViewBinding((LinearLayout) view, textView, imageView);
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
