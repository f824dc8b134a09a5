/*
 * Wraps a contact row layout whose root is a LinearLayout, keeping its avatar, subtitle and title
 * views as final fields. The inflate methods build the view tree and then hand its root to bind.
 * bind looks up each required child by id and builds the binding only when all three are found.
 * Otherwise it throws, naming the first id that is missing.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ContactItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ContactItemBinding2(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than the parent, so
    // attaching is done by hand on the next lines and bind gets the row root.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.contactItem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The children are checked in a fixed order: avatar, subtitleText, then titleText. That
      // order decides which id is reported when several are missing.
      id = com.prilara.im.kit.R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContactItemBinding2((LinearLayout) rootView, avatar, subtitleText, titleText);
    }

    // Missing ID
    String resourceName = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed. For example, if avatar is found but subtitleText is
    // not, the message names subtitleText's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
