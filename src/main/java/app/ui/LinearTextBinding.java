/*
 * View binding for a layout whose LinearLayout root also serves as a list container, with one
 * required text view. inflate inflates unattached, adds the root to the parent when asked, and
 * passes it to bind, which throws with the resource name if the text view is absent.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, as bind shows.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView textView;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.linear_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The root layout doubles as the list container; only the text view is looked up.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the text view exists.
      LinearLayout listContainer = (LinearLayout) rootView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, com.prilara.im.kit.R.id.tv_text);
      if (textView == null) {
        id = com.prilara.im.kit.R.id.tv_text;
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, listContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
