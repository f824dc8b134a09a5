/*
 * Binds layout_avatar_item and exposes its avatar image, badge, content container and title as
 * typed fields. Every path to an instance ends in bind. bind finds the four children by their
 * avatar_item_* ids in a fixed order and throws on the first one that is absent. It keeps the root
 * view for getRoot.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references found once at bind time. The constructor is private, so instances come only
 * from bind, which guarantees that every field is non-null.
 */
public final class LayoutAvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private LayoutAvatarItemBinding(@NonNull LinearLayout root,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAvatarItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the failed lookup. For example, a layout missing
    // only avatar_item_content fails on that name after the image and badge have been found.
    int id;
    missingId: {
      id = com.prilara.im.kit.R.id.avatar_item_image;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.avatar_item_badge;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.avatar_item_content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.avatar_item_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutAvatarItemBinding((LinearLayout) rootView, avatarImage, badgeImage, contentLayout,
          titleText);
    }
    // The missing id is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.layout_avatar_item, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
