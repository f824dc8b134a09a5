/*
 * Binds the message_input layout, a LinearLayout root holding a send button and a text field. bind
 * looks up both views and throws a NullPointerException naming the first one absent; the inflate
 * overloads build the layout and then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilara.im.kit.R;

public final class MessageInputBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageButton sendButton;

   @NonNull
   public final EditText messageEdit;

   private MessageInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton sendButton, @NonNull EditText messageEdit) {
      this.rootView = rootView;
      this.sendButton = sendButton;
      this.messageEdit = messageEdit;
   }

   @NonNull
   public static MessageInputBinding bind(@NonNull View rootView) {
      // The send button is found under the action_button ID, the same ID SearchBarBinding binds as
      // actionButton, so each class looks it up only within its own root.
      int id = R.id.action_button;
      ImageButton sendButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (sendButton != null) {
         id = R.id.message_edit;
         EditText messageEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
         if (messageEdit != null) {
            // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new MessageInputBinding((LinearLayout)rootView, sendButton, messageEdit);
         }
      }

      // id still holds the ID that failed, so the message names action_button or message_edit.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MessageInputBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is added to parent only when attachToParent is true, and then parent must be
      // non-null.
      View root = inflater.inflate(R.layout.message_input, parent, false);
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
