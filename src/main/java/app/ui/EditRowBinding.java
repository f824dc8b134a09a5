/*
 * View binding for an editable row layout that holds two text inputs, a check box and an image.
 * inflate builds the tree, and bind finds each required child by id in a fixed order and throws
 * with the resource name of the first one missing. The resulting binding keeps the root and its
 * children as final fields.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.FixedTextInputEditText;

public final class EditRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FixedTextInputEditText titleInput;

  @NonNull
  public final FixedTextInputEditText descInput;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  private EditRowBinding(@NonNull LinearLayout root, @NonNull FixedTextInputEditText titleInput,
      @NonNull FixedTextInputEditText descInput, @NonNull CheckBox checkBox,
      @NonNull ImageView iconView) {
    this.root = root;
    this.titleInput = titleInput;
    this.descInput = descInput;
    this.checkBox = checkBox;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so layout params come from the parent; the view is added by hand
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_edit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, a
    // layout without check_box fails with that name even though both inputs were found.
    missingId: {
      id = R.id.edit_title;
      FixedTextInputEditText titleInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      FixedTextInputEditText descInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.portrait_image;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new EditRowBinding((LinearLayout) rootView, titleInput, descInput, checkBox, iconView);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
