/*
 * Binds the avatar_item layout. inflate creates the view tree, then bind finds the avatar image,
 * badge image, item container and label by id. It stores them, with the root, in final fields for
 * callers to use directly. bind throws as soon as one of the four ids is not found under the root,
 * naming the missing resource.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
public final class AvatarItemBinding implements ViewBinding {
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
  public LinearLayout getRoot() {
    return root;
  }

  @NotNull
  public static AvatarItemBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static AvatarItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view by hand, so the parent
    // still supplies layout params during inflation. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static AvatarItemBinding bind(@NotNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the id names the first view that was
    // not found. The checks run in the order avatar, badge, container, label.
    missingId: {
      id = R.id.avatar_image;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AvatarItemBinding((LinearLayout) rootView, avatar, badge, container, label);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
