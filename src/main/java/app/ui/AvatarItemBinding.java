package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.ResourceIds;

/**
 * View binding for the avatar_item layout. All four child views are required, and bind fails fast
 * if any is absent.
 */
public final class AvatarItemBinding implements ViewProvider2 {
  @NotNull
  public final LinearLayout root;

  @NotNull
  public final ShapeableImageView avatar;

  @NotNull
  public final ImageView badge;

  @NotNull
  public final LinearLayout container;

  @NotNull
  public final TextView label;

  private AvatarItemBinding(@NotNull LinearLayout root, @NotNull ShapeableImageView avatar,
      @NotNull ImageView badge, @NotNull LinearLayout container, @NotNull TextView label) {
    this.root = root;
    this.avatar = avatar;
    this.badge = badge;
    this.container = container;
    this.label = label;
  }

  @Override
  @NotNull
  public LinearLayout getView() {
    return root;
  }

  @NotNull
  public static AvatarItemBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static AvatarItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so its layout params apply. Attaching is done
    // separately afterwards.
    View root = inflater.inflate(ResourceIds.ItemResourceIds.avatar_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static AvatarItemBinding bind(@NotNull View rootView) {
    int id;
    // The id is set before each lookup, so breaking out lets the exception report the exact
    // missing view.
    missingId: {
      id = ResourceIds.Id.avatar_image;
      ShapeableImageView avatar = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.Id.badge_image;
      ImageView badge = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.Id.item_container;
      LinearLayout container = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.Id.label_text;
      TextView label = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new AvatarItemBinding((LinearLayout) rootView, avatar, badge, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
