/*
 * Wraps a layout with a RelativeLayout root and one required image view, iv_toolbar_right_0.
 * Either inflate overload inflates without attaching, adds the root to parent when asked, and then
 * runs bind. bind returns the binding or throws with the full resource name of the absent view.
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
import android.widget.RelativeLayout;

import com.ixviria.qixunda.R;

public final class ToolbarIconCBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToolbarRight0;

  /**
   * Public and without a null check, so it trusts the views it is given.
   */
  public ToolbarIconCBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToolbarRight0) {
    this.rootView = rootView;
    this.ivToolbarRight0 = ivToolbarRight0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIconCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach false the returned view is the
    // inflated root.
    View root = inflater.inflate(R.layout.act_qxda_c, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true is not allowed here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIconCBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Only descendants of rootView are searched, so the root is never matched.
      ImageView ivToolbarRight0 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_toolbar_right_0);
      if (ivToolbarRight0 == null) {
        id = R.id.iv_toolbar_right_0;
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ToolbarIconCBinding((RelativeLayout) rootView, ivToolbarRight0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so every returned binding holds both views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
