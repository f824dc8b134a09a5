/*
 * View binding for a FrameLayout row holding title, subtitle and timestamp text views. inflate()
 * builds the row from the layout and passes its root to bind(), which looks up each child by ID
 * and fails if any is absent.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ThreeTextBinding implements ViewProvider {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timestamp;

  private ThreeTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public FrameLayout getView() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; it is added below only when asked.
    View root = inflater.inflate(com.prilara.im.base.R.layout.item_three_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one error path, with id still holding the
    // ID that was missing.
    missingId: {
      // The root itself serves as the container, so both fields refer to the same view.
      FrameLayout container = (FrameLayout) rootView;
      id = com.prilara.im.base.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = com.prilara.im.base.R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = com.prilara.im.base.R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }
      return new ThreeTextBinding((FrameLayout) rootView, container, title, subtitle, timestamp);
    }
    // For example, if the subtitle lookup fails, id holds the subtitle ID and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
