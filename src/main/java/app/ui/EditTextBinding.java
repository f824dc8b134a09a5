/*
 * View binding for a layout whose root is a LinearLayout holding one required EditText. Both
 * inflate overloads inflate the layout, attach it only if asked, and hand the root to bind. bind
 * looks up the child by id, throws if it is absent, and wraps both views in the binding.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
public final class EditTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText textInput;

  private EditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText textInput) {
    this.rootLayout = rootView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the result is always the layout's own root, which bind
    // needs. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.editTextLayout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    int id = R.id.textInputId;
    EditText textInput = (EditText) ViewBindings.findChildViewById(rootView, id);
    // A missing child is reported by its resource name, so a layout without the EditText fails at
    // bind time instead of leaving a null field.
    if (textInput == null) {
      // Missing ID
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new EditTextBinding((LinearLayout) rootView, textInput);
  }
}
