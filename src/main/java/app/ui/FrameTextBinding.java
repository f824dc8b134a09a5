/*
 * View binding for a layout with a FrameLayout root and four required children: one FrameLayout
 * and three TextViews. Both inflate overloads inflate the layout, attach it only if asked, and
 * pass the root to bind. bind checks each child in a fixed order and builds the binding only when
 * every one is found. The root is exposed twice, as rootView and as container.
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
import android.widget.FrameLayout;
import android.widget.TextView;
public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the inflated root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.frameTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the shared error path at the end reports the first
    // view that is missing. For example, if frameOne exists but the title TextView does not, id
    // still holds R.id.titleTextId when the exception is built.
    int id = R.id.rootLayoutId;
    FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (frameOne != null) {
      // container is not a child lookup: it is the root view itself cast to FrameLayout, so it
      // refers to the same object as rootView.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.titleTextId;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.subtitleTextId;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
          id = R.id.actionTextId;
          TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (actionText != null) {
            // Reached only when all four lookups returned non-null; any null falls through to the
            // exception below.
            return new FrameTextBinding((FrameLayout) rootView, frameOne, container, titleText,
                subtitleText, actionText);
          }
        }
      }
    }

    // A required child view is missing; id holds the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
