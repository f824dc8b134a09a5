/*
 * Wraps the edit_form layout: a LinearLayout root holding two FixedTextInputEditText fields, a
 * CheckBox and an ImageView. Either inflate overload builds the tree and passes the root to bind.
 * bind resolves each child in order and constructs the instance only when all four are present.
 * Otherwise it throws, so a returned binding never has a null field.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.FixedTextInputEditText;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedTextInputEditText inputFirst;

  @NonNull
  public final FixedTextInputEditText inputSecond;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  private EditFormBinding(@NonNull LinearLayout rootView, @NonNull FixedTextInputEditText inputFirst,
      @NonNull FixedTextInputEditText inputSecond, @NonNull CheckBox checkBox,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.checkBox = checkBox;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params. Attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order input_first, input_second, check_box, icon, and the first one
      // missing is the one reported.
      id = R.id.input_first;
      FixedTextInputEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      FixedTextInputEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The found view is assigned to a CheckBox local. A view with this ID of another type throws
      // ClassCastException here instead of the missing-view error.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new EditFormBinding((LinearLayout) rootView, inputFirst, inputSecond, checkBox,
          iconView);
    }
    // getResourceName turns the int ID into a package:id/entry string, for example ending in
    // id/check_box, so the message names the view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
