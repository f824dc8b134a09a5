/*
 * View binding for the content_layout resource: it inflates a view tree or wraps an existing one,
 * and exposes the required child views as fields. Three included sub-layouts are wrapped in their
 * own bindings (InnerFrameBinding, MessageBubbleBinding, IconPairBinding). Both inflate overloads
 * end in bind. bind looks up each child in a fixed order and either builds the binding from all of
 * them or throws, naming the first missing id.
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

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Binding for the included content_header layout, built by InnerFrameBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final InnerFrameBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout bodyFrame;

  /**
   * Wraps the content_footer include as a MessageBubbleBinding, so all six bubble views must exist
   * inside it.
   */
  @NonNull
  public final MessageBubbleBinding footerBinding;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final IconPairBinding actionBinding;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView closeIcon;

  private ContentLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull InnerFrameBinding headerBinding,
      @NonNull TextView titleText, @NonNull FrameLayout bodyFrame,
      @NonNull MessageBubbleBinding footerBinding,
      @NonNull LinearLayout container, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull IconPairBinding actionBinding,
      @NonNull FrameLayout overlayFrame, @NonNull ImageView closeIcon) {
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.bodyFrame = bodyFrame;
    this.footerBinding = footerBinding;
    this.container = container;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.actionBinding = actionBinding;
    this.overlayFrame = overlayFrame;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is passed so the root's layout parameters are resolved against
    // it, but attaching is done by hand below; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on any break it holds the id of the view that was not
    // found, and the code after the block can name it.
    missingId: {
      id = R.id.content_header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Nested binds run as soon as their include is found, so a missing view inside an include
      // throws from that nested bind with its own id before later views here are checked.
      InnerFrameBinding binding_headerBinding = InnerFrameBinding.bind(headerBinding);

      id = R.id.content_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_body;
      FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      id = R.id.content_footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      MessageBubbleBinding binding_footerBinding = MessageBubbleBinding.bind(footerBinding);

      id = R.id.content_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.content_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_action;
      View actionBinding = ViewBindings.findChildViewById(rootView, id);
      if (actionBinding == null) {
        break missingId;
      }
      IconPairBinding binding_actionBinding = IconPairBinding.bind(actionBinding);

      id = R.id.content_overlay;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.content_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new ContentLayoutBinding((FrameLayout) rootView, binding_headerBinding, titleText,
          bodyFrame, binding_footerBinding, container, imageView, subtitleText, binding_actionBinding,
          overlayFrame, closeIcon);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
