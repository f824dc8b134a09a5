/*
 * Gives typed access to the header text, QuickIndexBar and SwipeRecyclerView of the contact_list
 * layout, whose root is a RelativeLayout. inflate builds the view tree and passes it to bind. bind
 * finds the three children by id in that order and fails on the first missing one with a
 * NullPointerException naming it.
 */
package com.prilara.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.QuickIndexBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ContactListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final QuickIndexBar indexBar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private ContactListBinding(@NonNull RelativeLayout layout, @NonNull TextView headerText,
      @NonNull QuickIndexBar indexBar, @NonNull SwipeRecyclerView recyclerView) {
    rootLayout = layout;
    this.headerText = headerText;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ContactListBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, and that id's resource
    // name goes into the message. For example, if only the header was found, id is R.id.index_bar.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(view, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.index_bar;
      QuickIndexBar indexBar = ViewBindings.findChildViewById(view, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ContactListBinding((RelativeLayout) view, headerText, indexBar, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_list, parent, false);
    // parent must be non-null here; the inflater call above was told not to attach, so this is the
    // only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
