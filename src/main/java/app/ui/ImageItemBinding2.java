/*
 * Binds the media_item layout's avatar image, badge image, item container and label into final
 * fields alongside the root. inflate builds the tree and then calls bind, which looks up each
 * child by id. bind throws on the first id it cannot find.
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
/**
 * View binding for the media_item layout. It looks up the same view ids as MediaItemBinding, so
 * media_item must declare all four.
 */
public final class ImageItemBinding2 implements ViewBinding {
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

  private ImageItemBinding2(@NotNull LinearLayout root, @NotNull ShapeableImageView avatar,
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
  public static ImageItemBinding2 inflate(@NotNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ImageItemBinding2 inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when asked, the view is added by hand afterwards. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ImageItemBinding2 bind(@NotNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it names the first missing view,
    // checked in the order avatar, badge, container, label.
    missingId: {
      id = R.id.media_avatar_image;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.media_badge_image;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.media_item_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.media_label_text;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root of media_item must be a LinearLayout, or this cast throws ClassCastException.
      return new ImageItemBinding2((LinearLayout) rootView, avatar, badge, container, label);
    }
    // Resolves the numeric id to its full resource name so the exception message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
