/*
 * Holds typed references to a list item's root LinearLayout and its title, icon, close-button and
 * avatar children. inflate creates the view from the layout resource and hands it to bind, which
 * looks each child up by ID in a fixed order and builds the holder only when all four are present.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View bindings for {@code ResourceIds.ItemResourceIds.listItem}.
 */
public final class ListItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  private ListItemViewBinding(@NonNull LinearLayout root, @NonNull TextView title,
                           @NonNull ImageView icon, @NonNull ImageView closeButton,
                           @NonNull ImageView avatar) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.closeButton = closeButton;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public static ListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return; id still holds the ID that
    // failed, which the exception below names.
    missingId: {
      id = com.prilara.im.kit.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.itemCloseButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.itemAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemViewBinding((LinearLayout) rootView, title, icon, closeButton, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching; the view is added
    // by hand next, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
