/*
 * Provides view binding for the input_bar layout. inflate inflates the layout against the parent
 * without attaching it, adds the root only when asked, then calls bind. bind looks up eight
 * required children by id and keeps direct references to them. If any child is missing, bind
 * throws a NullPointerException that names the resource of the first missing id.
 */
package com.ixviria.qixunda.im.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.ixviria.qixunda.im.R;

/**
 * The class holds fixed view references only, with no variables, dirty state or rebinding.
 */
public final class InputBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final FrameLayout attachLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextInputEditText descInput;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  /**
   * The constructor is private so that instances come only from bind, which checks first that
   * every view is non-null.
   */
  private InputBarBinding(@NonNull LinearLayout rootView, @NonNull EditText messageInput,
      @NonNull FrameLayout attachLayout, @NonNull Button sendButton,
      @NonNull TextInputEditText titleInput, @NonNull FrameLayout contentLayout,
      @NonNull TextInputEditText descInput, @NonNull TextView countText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.attachLayout = attachLayout;
    this.sendButton = sendButton;
    this.titleInput = titleInput;
    this.contentLayout = contentLayout;
    this.descInput = descInput;
    this.countText = countText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams apply to the root's layout attributes, while false
    // keeps the view detached until the explicit addView.
    View root = inflater.inflate(R.layout.input_bar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBarBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, while success returns from inside the block.
    missingId: {
      id = R.id.message_input;
      // findChildViewById searches the descendants of rootView for the id.
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.attach_layout;
      FrameLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_input;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_input;
      TextInputEditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new InputBarBinding((LinearLayout) rootView, messageInput, attachLayout, sendButton,
          titleInput, contentLayout, descInput, countText, hintText);
    }
    // Only the first failure in check order is reported. For example, if send_button and hint_text
    // are both missing, the message names send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
