/*
 * Wraps the item_message layout, a LinearLayout root with seven required children: two
 * LinearLayouts, two ImageViews, two TextViews and a FrameLayout. The inflate overloads create the
 * tree and delegate to bind. bind walks the seven IDs in a fixed order and stops at the first one
 * not found. A returned binding therefore always has all seven fields set, and it is immutable
 * afterwards.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final TextView titlePrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleSecondary;

  @NonNull
  public final LinearLayout footerLayout;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull ImageView iconPrimary, @NonNull TextView titlePrimary,
      @NonNull ImageView iconSecondary, @NonNull FrameLayout frameContainer,
      @NonNull TextView titleSecondary, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.iconPrimary = iconPrimary;
    this.titlePrimary = titlePrimary;
    this.iconSecondary = iconSecondary;
    this.frameContainer = frameContainer;
    this.titleSecondary = titleSecondary;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The root is added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. For example,
    // if the first three are found but icon is absent, the message names icon, and frame_container
    // and the rest are not searched.
    missingId: {
      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.icon_primary;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.title_primary;
      TextView titlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (titlePrimary == null) {
        break missingId;
      }

      // iconSecondary is bound to the shared R.id.icon, not an icon_secondary ID. The search is
      // limited to the views under rootView.
      id = R.id.icon;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.title_secondary;
      TextView titleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondary == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // innerLayout and footerLayout are both LinearLayout, the two icons are both ImageView, and
      // the two titles are both TextView. Swapping either pair here would still compile, so the
      // argument order must match the constructor's.
      return new ItemMessageBinding((LinearLayout) rootView, innerLayout, iconPrimary, titlePrimary,
          iconSecondary, frameContainer, titleSecondary, footerLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
