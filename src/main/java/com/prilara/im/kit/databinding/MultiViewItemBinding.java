/*
 * Binds layout_multi_view_item, a RelativeLayout-rooted row, to sixteen required children: five
 * containers, seven text views and four images. All three ways to get an instance end in bind.
 * bind finds the children one by one in the constructor's parameter order and throws on the first
 * id it cannot find, so a caller never receives a partly filled binding. Fields are final and
 * public, and callers read them directly to fill the row.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is set exactly once in the private constructor and is never null afterwards.
 */
public final class MultiViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters follow bind's lookup order, not the order the fields are declared in. Adding a
   * view means changing the field, this signature, the assignment and the call in bind together.
   */
  private MultiViewItemBinding(@NonNull RelativeLayout root, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextView detailText, @NonNull LinearLayout footerLayout,
      @NonNull ImageView badgeImage, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull LinearLayout actionLayout, @NonNull TextView hintText,
      @NonNull LinearLayout extraLayout, @NonNull TextView statusText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView timeText,
      @NonNull ImageView arrowImage) {
    this.root = root;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.detailText = detailText;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiViewItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress through all sixteen steps. For example, if title_text and
    // hint_text are both absent, the exception names title_text, the second id checked, because
    // the walk stops at the first miss.
    int id;
    missingId: {
      // Each step has the same shape: set id, look up the view, and break out on null. The cast
      // assumes the view with this id has the stated widget type.
      id = com.prilara.im.kit.R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.extra_layout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // This line runs only after all sixteen lookups succeed. rootView must be a RelativeLayout
      // or the cast throws ClassCastException.
      return new MultiViewItemBinding((RelativeLayout) rootView, headerLayout, titleText,
          subtitleText, iconImage, detailText, footerLayout, badgeImage, valueText, labelText,
          actionLayout, hintText, extraLayout, statusText, bottomLayout, timeText, arrowImage);
    }
    // The numeric id left by the failed step is turned into its resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root gets no parent LayoutParams.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MultiViewItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root itself. bind would fail
    // on the cast if it were given the parent.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.layout_multi_view_item, parent, false);
    if (attachToParent) {
      // The manual add requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
