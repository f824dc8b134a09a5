/*
 * Provides view binding for the tool_item layout. inflate inflates against the optional parent,
 * adds the root only when asked, then calls bind. bind looks up first_image, second_image and
 * label_text under a ConstraintLayout root and keeps direct references to them. A missing child
 * throws a NullPointerException that names its resource.
 */
package com.ixviria.qixunda.im.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilara.im.base.view.ShapeTextView;
import com.ixviria.qixunda.im.R;

public final class ToolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ShapeTextView labelText;

  /**
   * The constructor is private, so only bind creates instances, and only after all three lookups
   * succeed.
   */
  private ToolItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ShapeTextView labelText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the view is attached only through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // A break leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ToolItemBinding((ConstraintLayout) rootView, firstImage, secondImage, labelText);
    }
    // Lookups run in the order first_image, second_image, label_text, so only the earliest missing
    // id in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
