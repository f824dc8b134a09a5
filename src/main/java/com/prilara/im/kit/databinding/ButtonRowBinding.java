/*
 * Wraps the button_row layout: a LinearLayout root with two TextViews, a Button and an ImageView.
 * The inflate overloads create the tree and delegate to bind. bind looks up the four children in a
 * fixed order and either returns a fully populated instance or throws naming the missing ID. The
 * binding keeps no other state.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull Button actionButton, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.actionButton = actionButton;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand keeps the parent's layout params without attaching twice.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id left at the ID tried last. For example, if
    // text_first and text_second exist but action_button does not, the message names
    // action_button, and icon is never checked.
    missingId: {
      id = R.id.text_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // R.id.icon is reused by several layouts. The search covers only the views under rootView,
      // so a view with the same ID elsewhere in the window is not picked up.
      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new ButtonRowBinding((LinearLayout) rootView, labelFirst, labelSecond, actionButton,
          iconView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
