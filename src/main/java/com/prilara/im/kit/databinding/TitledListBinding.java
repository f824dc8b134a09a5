/*
 * Binds the titled_list layout: a LinearLayout root holding a title TextView and a RecyclerView.
 * bind looks up the title, then the list, and throws a NullPointerException naming the first ID it
 * cannot find. The inflate overloads create the views and then delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

public final class TitledListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final RecyclerView itemList;

   private TitledListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull RecyclerView itemList) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.itemList = itemList;
   }

   @NonNull
   public static TitledListBinding bind(@NonNull View rootView) {
      // The title lookup comes first, so a root missing both views reports list_title.
      int id = R.id.list_title;
      TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
         // result_list is the same ID that ContactListSearchBinding binds as resultList; here it is
         // held as itemList.
         id = R.id.result_list;
         RecyclerView itemList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
         if (itemList != null) {
            // Built only after both lookups returned non-null; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new TitledListBinding((LinearLayout)rootView, titleView, itemList);
         }
      }

      // id holds the last ID tried, so the message names the view that was missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TitledListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and added to parent only on request, so parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.titled_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
