/*
 * View binding for a layout whose root LinearLayout holds a content LinearLayout and a label text
 * view. bind looks up each required child by id and throws if one is absent. The inflate overloads
 * inflate the layout and then pass its root to bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilara.im.kit.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView label;

  private ContainerBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull AppCompatTextView label) {
    this.root = root;
    this.content = content;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View view) {
    int id;
    // Each lookup stores its id before searching. A failed lookup breaks out of the block with id
    // still set to the missing view's id, which the error message then uses.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      // The passed view itself becomes the root through a cast, so bind must receive the layout's
      // root LinearLayout.
      return new ContainerBinding((LinearLayout) view, content, label);
    }
    // getResourceName turns the stored id into its resource name for the exception text.
    String idName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
