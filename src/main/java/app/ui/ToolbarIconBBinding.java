/*
 * View binding for a layout with a RelativeLayout root and one required image view,
 * iv_toolbar_right_0. Both inflate overloads inflate without attaching, add the root to the parent
 * when asked, and then call bind, which returns the binding or throws with the missing view's
 * resource name.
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

public final class ToolbarIconBBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToolbarRight0;

  /**
   * Public, so views can be wrapped directly; unlike bind, it makes no null check.
   */
  public ToolbarIconBBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToolbarRight0) {
    this.rootView = rootView;
    this.ivToolbarRight0 = ivToolbarRight0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIconBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params and keeps the
    // inflated root as the returned view.
    View root = inflater.inflate(R.layout.act_qxda_b, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIconBBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so a root that itself carries this id does
      // not count.
      ImageView ivToolbarRight0 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_toolbar_right_0);
      if (ivToolbarRight0 == null) {
        id = R.id.iv_toolbar_right_0;
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ToolbarIconBBinding((RelativeLayout) rootView, ivToolbarRight0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every returned binding holds both views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
