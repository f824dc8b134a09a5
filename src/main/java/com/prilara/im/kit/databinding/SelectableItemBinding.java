/*
 * Holds references to the views of the selectable_item layout, a LinearLayout row with a name,
 * check box, content area, divider, time and avatar. inflate creates that layout and passes its
 * root to bind, which resolves six children by id in a fixed order. The first id that is not found
 * ends the search, and a NullPointerException carrying its resource name is thrown, so nothing is
 * constructed in that case. getRoot hands back the row's root LinearLayout.
 */
package com.prilara.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

public final class SelectableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Private and unchecked: bind is the only caller, and it passes only views it has already found.
   */
  private SelectableItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull TextView timeText, @NonNull ShapeableImageView avatarImage,
      @NonNull LinearLayout actionLayout) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.actionLayout = actionLayout;
  }

  @NonNull
  public static SelectableItemBinding bind(@NonNull View view) {
    int id;
    // Every lookup first stores its id, so a break leaves id pointing at the failed lookup. For
    // example, with name_text through divider present but time_text absent, the exception message
    // carries the resource name of R.id.time_text.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SelectableItemBinding((LinearLayout) view, nameText, checkBox, contentLayout,
          divider, timeText, avatarImage, actionLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent (if given) only supplies layout parameters, and the addView
    // below attaches the root; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.selectable_item, parent, false);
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
