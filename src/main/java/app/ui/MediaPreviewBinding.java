/*
 * Holds typed references to the views of a media preview layout: an image, a zoomable photo, a
 * video, two progress bars, two text views, an overlay image and a linear layout, all under a
 * RelativeLayout root. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up each required child by id and returns a binding, or throws a
 * NullPointerException naming the first id it could not find. The root and container fields hold
 * the same RelativeLayout instance.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for a layout showing a photo or a video.
 */
public final class MediaPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PhotoView photoView;

  /**
   * Assigned by bind from the cast root view, not from a child lookup, so it is always the same
   * object as root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ProgressBar overlayProgress;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private MediaPreviewBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imageView, @NonNull TextView counterText,
      @NonNull ProgressBar progressBar, @NonNull PhotoView photoView,
      @NonNull RelativeLayout container, @NonNull TextView titleText,
      @NonNull ImageView overlayImage, @NonNull ProgressBar overlayProgress,
      @NonNull LinearLayout linearLayout, @NonNull VideoView videoView) {
    this.root = root;
    this.imageView = imageView;
    this.counterText = counterText;
    this.progressBar = progressBar;
    this.photoView = photoView;
    this.container = container;
    this.titleText = titleText;
    this.overlayImage = overlayImage;
    this.overlayProgress = overlayProgress;
    this.linearLayout = linearLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the inflater only builds the tree. Attaching is done
    // separately below, and bind then runs on the same root either way.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.mediaPreview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing, the error names the
      // first one reached.
      id = com.prilara.im.kit.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = com.prilara.im.kit.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.overlayProgress;
      ProgressBar overlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgress == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all nine child lookups have succeeded, so every field passed here is
      // non-null.
      return new MediaPreviewBinding((RelativeLayout) rootView, imageView, counterText, progressBar,
          photoView, container, titleText, overlayImage, overlayProgress, linearLayout, videoView);
    }
    // getResourceName turns the numeric id kept from the last assignment into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
