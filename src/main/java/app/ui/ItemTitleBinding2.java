/*
 * View binding for a title row whose layout has a LinearLayout root and two required text views.
 * inflate always inflates with attach false, adds the root to the parent afterwards when asked,
 * then hands off to bind. bind either returns a binding holding all three views or throws naming
 * the first missing id.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemTitleBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemTitleBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply, while the returned view stays
    // the inflated root rather than the parent.
    View root = inflater.inflate(com.prilara.im.base.R.layout.item_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding2 bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in order, so when both are absent the error names tv_title.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, com.prilara.im.base.R.id.tv_title);
      if (titleText == null) {
        id = com.prilara.im.base.R.id.tv_title;
        break missingId;
      }
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, com.prilara.im.base.R.id.tv_subtitle);
      if (subtitleText == null) {
        id = com.prilara.im.base.R.id.tv_subtitle;
        break missingId;
      }
      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemTitleBinding2((LinearLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
