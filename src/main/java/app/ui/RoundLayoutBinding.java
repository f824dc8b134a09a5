/*
 * View binding for round_layout: a FrameLayout root with two RoundFrameLayouts and two
 * RoundTextViews found by id. inflate adds the root to the parent only on request and then calls
 * bind. bind builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.prilara.im.kit.R;

public final class RoundLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout iconFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RoundTextView titleText;

  @NonNull
  public final RoundFrameLayout bottomFrame;

  @NonNull
  public final RoundTextView actionText;

  private RoundLayoutBinding(@NonNull FrameLayout rootView, @NonNull RoundFrameLayout iconFrame,
      @NonNull FrameLayout contentFrame, @NonNull RoundTextView titleText,
      @NonNull RoundFrameLayout bottomFrame, @NonNull RoundTextView actionText) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.bottomFrame = bottomFrame;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so root is the inflated view. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.round_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it holds the missing view's id, which the
    // exception resolves to a resource name.
    missingId: {
      id = R.id.icon_frame;
      RoundFrameLayout iconFrame = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      // contentFrame is the root itself, not a child lookup. No id check applies to it, and
      // rootView and contentFrame refer to the same view.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.title_text;
      RoundTextView titleText = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      RoundFrameLayout bottomFrame = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.action_text;
      RoundTextView actionText = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Both casts of rootView require a FrameLayout root; any other type throws
      // ClassCastException.
      return new RoundLayoutBinding((FrameLayout) rootView, iconFrame, contentFrame, titleText,
          bottomFrame, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
