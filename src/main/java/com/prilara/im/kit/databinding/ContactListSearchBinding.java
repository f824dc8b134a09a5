/*
 * Binds the contact_list_search layout to typed fields so callers reach its views without repeated
 * lookups. Callers either inflate the layout, which then calls bind, or call bind on a view tree
 * they already hold. bind looks up eight child views by ID and throws a NullPointerException
 * naming the first one it cannot find. The root must be a FrameLayout, and it is exposed twice:
 * through getRoot and as containerLayout.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.QuickIndexBar;

public final class ContactListSearchBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final LinearLayout searchLayout;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final RecyclerView contactList;

   @NonNull
   public final QuickIndexBar quickIndexBar;

   /**
    * Not looked up by ID: bind stores the root view itself here, so this is the same object
    * getRoot returns.
    */
   @NonNull
   public final FrameLayout containerLayout;

   @NonNull
   public final EditText searchEdit;

   @NonNull
   public final FrameLayout emptyLayout;

   @NonNull
   public final RecyclerView resultList;

   /**
    * Private so that instances come only from bind, after every required view has been found
    * non-null.
    */
   private ContactListSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout searchLayout, @NonNull TextView titleView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView contactList, @NonNull QuickIndexBar quickIndexBar, @NonNull FrameLayout containerLayout, @NonNull EditText searchEdit, @NonNull FrameLayout emptyLayout, @NonNull RecyclerView resultList) {
      this.rootView = rootView;
      this.searchLayout = searchLayout;
      this.titleView = titleView;
      this.contentLayout = contentLayout;
      this.contactList = contactList;
      this.quickIndexBar = quickIndexBar;
      this.containerLayout = containerLayout;
      this.searchEdit = searchEdit;
      this.emptyLayout = emptyLayout;
      this.resultList = resultList;
   }

   @NonNull
   public static ContactListSearchBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when one returns null the code after the chain
      // reports exactly that ID. For example, if title_text is absent the chain stops there and
      // the message names title_text, even if later views are also absent.
      int id = R.id.search_layout;
      LinearLayout searchLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (searchLayout != null) {
         id = R.id.title_text;
         TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
               id = R.id.contact_list;
               RecyclerView contactList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (contactList != null) {
                  id = R.id.quick_index_bar;
                  QuickIndexBar quickIndexBar = (QuickIndexBar)ViewBindings.findChildViewById(rootView, id);
                  if (quickIndexBar != null) {
                     // A cast, not a lookup: rootView must itself be a FrameLayout, or a
                     // ClassCastException is thrown here instead of the missing-view exception.
                     FrameLayout containerLayout = (FrameLayout)rootView;
                     id = R.id.search_edit;
                     EditText searchEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
                     if (searchEdit != null) {
                        id = R.id.empty_layout;
                        FrameLayout emptyLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (emptyLayout != null) {
                           id = R.id.result_list;
                           RecyclerView resultList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                           if (resultList != null) {
                              return new ContactListSearchBinding((FrameLayout)rootView, searchLayout, titleView, contentLayout, contactList, quickIndexBar, containerLayout, searchEdit, emptyLayout, resultList);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the int ID into its
      // readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ContactListSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ContactListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root, so it takes layout params from parent but is added
      // by hand below. parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.contact_list_search, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
