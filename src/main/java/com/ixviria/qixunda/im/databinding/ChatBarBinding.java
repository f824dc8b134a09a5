/*
 * View binding for the chat bar layout. It holds direct references to the root LinearLayout and
 * six child views: the send button, message input, image, divider, title text and status text.
 * Both inflate overloads inflate R.layout.chat_bar and pass the new root to bind. bind looks up
 * each child by id and builds the instance, so every public field is non-null once a binding
 * exists.
 */
package com.ixviria.qixunda.im.databinding;

import com.ixviria.qixunda.im.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  private ChatBarBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button sendButton, @NonNull EditText messageInput, @NonNull ImageView imageView,
      @NonNull View divider, @NonNull TextView titleText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params while still
    // returning the inflated root. With attach true, LayoutInflater would return the parent
    // instead, which bind cannot use. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the exception after the block names the view that
    // failed. Lookups run in field order and stop at the first missing view: with message_input
    // absent, the error reports message_input and image_view is never checked.
    int id = R.id.send_button;
    missingId: {
      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ChatBarBinding((LinearLayout) rootView, sendButton, messageInput, imageView, divider,
          titleText, statusText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
