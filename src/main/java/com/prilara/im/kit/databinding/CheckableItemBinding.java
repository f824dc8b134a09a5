/*
 * Holds typed references to the views of the checkable_item layout, so callers can reach them
 * without repeated lookups. Instances come only from bind, which takes an already inflated root,
 * or from inflate, which inflates R.layout.checkable_item and then calls bind. bind resolves eight
 * child views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. getRoot returns the root LinearLayout for adding to a
 * parent.
 */
package com.prilara.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

public final class CheckableItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Private, so instances come only from bind after every required view was found; the constructor
   * itself checks nothing.
   */
  private CheckableItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull View divider, @NonNull ImageView iconImage,
      @NonNull TextView timeText, @NonNull ShapeableImageView avatarImage,
      @NonNull LinearLayout actionLayout) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.actionLayout = actionLayout;
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View view) {
    int id;
    // Labeled block: each break jumps past the return to the error path while id still holds the
    // id whose lookup failed, so the message names the first missing view. For example, if
    // nameText is found but check_box is absent, id equals R.id.check_box and the exception text
    // ends with a name of the form package:id/check_box.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(view, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(view, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
      if (avatarImage == null) {
        break missingId;
      }

      LinearLayout actionLayout = (LinearLayout) view;

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new CheckableItemBinding((LinearLayout) view, nameText, checkBox, contentLayout,
          subtitleText, divider, iconImage, timeText, avatarImage, actionLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies the root's layout parameters;
    // attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
