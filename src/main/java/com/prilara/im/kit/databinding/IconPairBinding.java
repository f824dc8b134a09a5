/*
 * View binding for the icon_pair layout, a LinearLayout root that holds two required ImageViews;
 * inflate creates the tree and bind checks both children and wraps them.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  private IconPairBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below controls attachment; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first icon, then second; id keeps the one being looked for, so a break leaves
    // the missing view's id for the exception.
    missingId: {
      id = R.id.icon_pair_first;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.icon_pair_second;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // ContentLayoutBinding builds this for its content_action include, whose root must therefore
      // be a LinearLayout for this cast.
      return new IconPairBinding((LinearLayout) rootView, firstIcon, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
