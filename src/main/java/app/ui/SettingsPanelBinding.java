/*
 * Holds typed references to a settings panel's root LinearLayout and its seven children: avatar,
 * icon, title, subtitle and close, mute and end buttons. Either inflate overload creates the view
 * from the layout resource and passes it to bind, which resolves every child by ID and constructs
 * the holder only after all seven lookups succeed.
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
 * View bindings for {@code ResourceIds.ItemResourceIds.settingsPanel}.
 */
public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  private SettingsPanelBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
                               @NonNull ImageView icon, @NonNull TextView title,
                               @NonNull ImageView closeButton, @NonNull ImageView muteButton,
                               @NonNull TextView subtitle, @NonNull ImageView endButton) {
    this.root = root;
    this.avatar = avatar;
    this.icon = icon;
    this.title = title;
    this.closeButton = closeButton;
    this.muteButton = muteButton;
    this.subtitle = subtitle;
    this.endButton = endButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView endButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Lookups run avatar first, endButton last, and stop at the first missing view, so only that
   * first absent ID is reported.
   */
  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures; breaking from it leaves id set to the
    // view that was not found.
    missingId: {
      id = com.prilara.im.kit.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.endButton;
      ImageView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new SettingsPanelBinding((LinearLayout) rootView, avatar, icon, title, closeButton,
          muteButton, subtitle, endButton);
    }
    // Turns the failing numeric ID into its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so a parent can give it layout parameters; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.settingsPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
