/*
 * Binds layout_recycler_page to the RecyclerView with id recycler_view, under a LinearLayout root.
 * The bind method matches LayoutRecyclerListBinding's exactly, so a view from either layout binds
 * with either class. The inflate paths differ only in the layout they load.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // id can only be recycler_view at the throw, because that is the single lookup made.
    int id;
    missingId: {
      id = com.prilara.im.kit.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, and a view that is not a LinearLayout throws
      // ClassCastException.
      return new RecyclerPageBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the page root as the return value, so bind searches
    // the right tree.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.layout_recycler_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
