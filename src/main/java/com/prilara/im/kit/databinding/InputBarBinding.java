/*
 * Binds the views of the input_bar layout under a ConstraintLayout root: a send button, an edit
 * field, a nested bar layout, a title and a hint. bind looks them up by id in that order, wraps
 * the nested bar in its own ItemBarBinding, and throws a NullPointerException naming the first id
 * it cannot find. inflate creates the layout and hands its root to bind.
 */
package com.prilara.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilara.im.kit.R;

public final class InputBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final EditText inputText;

  /**
   * A nested binding rather than a single view, so callers reach the bar's own children through
   * it.
   */
  @NonNull
  public final ItemBarBinding includedBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView hintText;

  private InputBarBinding(@NonNull ConstraintLayout layout, @NonNull AppCompatButton sendButton,
      @NonNull EditText inputText, @NonNull ItemBarBinding includedBar,
      @NonNull AppCompatTextView titleText, @NonNull TextView hintText) {
    rootLayout = layout;
    this.sendButton = sendButton;
    this.inputText = inputText;
    this.includedBar = includedBar;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @NonNull
  public static InputBarBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.send_button;
      AppCompatButton sendButton = ViewBindings.findChildViewById(view, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(view, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.included_bar;
      // Found as a plain View and null-checked first, so a missing included layout is reported as
      // R.id.included_bar before ItemBarBinding.bind is given the view.
      View includedBarView = ViewBindings.findChildViewById(view, id);
      if (includedBarView == null) {
        break missingId;
      }
      // Built before title_text and hint_text are checked, so if either of those is missing, this
      // nested binding is discarded when the exception is thrown.
      ItemBarBinding includedBar = ItemBarBinding.bind(includedBarView);

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(view, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new InputBarBinding((ConstraintLayout) view, sendButton, inputText, includedBar,
          titleText, hintText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
