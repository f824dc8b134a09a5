/*
 * Wraps the title_section layout: a LinearLayout root with a title TextView and a divider view.
 * bind finds those two children and reuses the root as the content container. The inflate
 * overloads create the tree and hand the root to bind, and the resulting fields never change.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class TitleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout contentLayout;

  private TitleSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attachment happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // section_title is checked before divider, so if both are missing, the message names
      // section_title.
      id = R.id.section_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      // dividerView is typed as plain View, so any view class carrying the divider ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a looked-up child, so it and getRoot() return the
      // same object. Views added to contentLayout sit alongside the title and divider.
      LinearLayout contentLayout = (LinearLayout) rootView;
      return new TitleSectionBinding((LinearLayout) rootView, titleText, dividerView, contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
