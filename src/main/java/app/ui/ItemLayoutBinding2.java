/*
 * Inflates the item_layout resource and binds its root and four child views to final fields,
 * giving typed access without repeated lookups. Either inflate overload ends in bind, which looks
 * up each child by id in turn. bind throws a NullPointerException naming the first id that is
 * absent. icon holds the view with id image, and badge the view with id label.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilara.im.base.view.ShapeTextView;
import com.prilara.im.kit.R;

public final class ItemLayoutBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView badge;

  private ItemLayoutBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull ShapeTextView badge) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the parent still supplies
    // layout params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding2 bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the error after the block names the view that was
    // missing.
    int id;
    // Any break leaves the block before the return and falls through to the throw.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.label;
      ShapeTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new ItemLayoutBinding2((LinearLayout) rootView, container, icon, title, badge);
    }
    // getResourceName gives the full resource name, so the message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
