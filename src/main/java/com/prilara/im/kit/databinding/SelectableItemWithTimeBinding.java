/*
 * Maps the selectable_item_with_time layout to typed fields: a LinearLayout row with name,
 * subtitle and time texts, a check box, an icon, an avatar, a content area and a divider. Callers
 * either inflate the layout through inflate, which then delegates to bind, or call bind on a root
 * they inflated themselves. bind checks eight child ids one after another and throws a
 * NullPointerException naming the first one missing, so a returned binding has every @NonNull
 * field filled. getRoot exposes the row for adding to a parent.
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

public final class SelectableItemWithTimeBinding implements ViewBinding {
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
   * Private; bind supplies views it has already found, and no further checks happen here.
   */
  private SelectableItemWithTimeBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView nameText, @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout,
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
  public static SelectableItemWithTimeBinding bind(@NonNull View view) {
    int id;
    // When a lookup returns null, the break skips the return, and id, set just before that lookup,
    // selects the name for the message. For example, a layout lacking only icon_image passes the
    // first five checks and then reports the resource name of R.id.icon_image.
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

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new SelectableItemWithTimeBinding((LinearLayout) view, nameText, checkBox,
          contentLayout, subtitleText, divider, iconImage, timeText, avatarImage, actionLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectableItemWithTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no container layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableItemWithTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attachToRoot true it would return parent,
    // and bind would then search the wrong view; attaching happens below only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.selectable_item_with_time, parent, false);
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
