/*
 * Binds a video-call layout that is inflated straight into a caller-supplied parent, so the parent
 * itself serves as the binding's root. inflate adds the layout's views to the parent and then bind
 * finds the avatar, title and zoomable video container by ID among the parent's descendants.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilara.im.kit.voip.ZoomableFrameLayout;

/**
 * View bindings for {@code ResourceIds.ItemResourceIds.videoCall}, inflated into its parent.
 */
public final class VideoCallBinding implements ViewBinding {
  @NonNull
  public final View root;

  private VideoCallBinding(@NonNull View root, @NonNull ImageView avatar,
                           @NonNull TextView title,
                           @NonNull ZoomableFrameLayout videoContainer) {
    this.root = root;
    this.avatar = avatar;
    this.title = title;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ZoomableFrameLayout videoContainer;

  /**
   * Stops at the first missing view and names its ID in a NullPointerException; rootView is stored
   * uncast, so any View type is accepted.
   */
  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.prilara.im.kit.R.id.callAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.callTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.videoContainer;
      ZoomableFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new VideoCallBinding(rootView, avatar, title, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
    // The parent is required: the layout's views are attached to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the inflated views to parent and returns
    // parent.
    inflater.inflate(com.prilara.im.kit.R.layout.videoCall, parent);
    return bind(parent);
  }
}
