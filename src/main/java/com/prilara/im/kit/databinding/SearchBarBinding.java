/*
 * Binds the search_bar layout: a LinearLayout root with a text field and an action button. bind
 * checks the field first, then the button, and throws a NullPointerException naming whichever ID
 * it failed on. Both inflate overloads end in bind.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class SearchBarBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final EditText inputEdit;

   @NonNull
   public final ImageButton actionButton;

   private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit, @NonNull ImageButton actionButton) {
      this.rootView = rootView;
      this.inputEdit = inputEdit;
      this.actionButton = actionButton;
   }

   @NonNull
   public static SearchBarBinding bind(@NonNull View rootView) {
      // Order matters for the error: with both views missing, the message names input_edit, since
      // the chain stops at the first null.
      int id = R.id.input_edit;
      EditText inputEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (inputEdit != null) {
         id = R.id.action_button;
         ImageButton actionButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
         if (actionButton != null) {
            // The root is cast, not looked up, so a non-LinearLayout root throws
            // ClassCastException even when both children exist.
            return new SearchBarBinding((LinearLayout)rootView, inputEdit, actionButton);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached; if attachToParent is true it is added to parent, which
      // must then be non-null.
      View root = inflater.inflate(R.layout.search_bar, parent, false);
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
