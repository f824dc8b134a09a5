/*
 * View binding for the message_bubble layout: a RelativeLayout root with three ImageViews and
 * three LinearLayouts, all required. ContentLayoutBinding builds one for its content_footer
 * include, and the inflate overloads create the tree before handing it to bind.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class MessageBubbleBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView avatar;

  private MessageBubbleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView image, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageView icon,
      @NonNull ImageView avatar) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters; when attachToParent is true the root is
    // added manually and parent must not be null.
    View root = inflater.inflate(R.layout.message_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order image, body, footer, header, icon, avatar, so if several are
    // absent the exception names the earliest in that order.
    missingId: {
      id = R.id.bubble_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bubble_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bubble_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bubble_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bubble_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bubble_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new MessageBubbleBinding((RelativeLayout) rootView, image, bodyLayout, footerLayout,
          headerLayout, icon, avatar);
    }
    // Runs only after a break, with id naming the missing view; the NullPointerException carries
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
