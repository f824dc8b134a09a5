/*
 * Gives typed access to an inflated item layout. inflate builds the view tree and hands it to
 * bind, which looks up the two required children by ID and wraps them with the root. The root must
 * be a LinearLayout, and a missing child makes bind throw a NullPointerException naming that
 * child's resource.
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

public final class ItemBinding2 implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView textView;

  private ItemBinding2(@NonNull LinearLayout rootView, @NonNull View contentView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the result is always the layout's own root, then attaches by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it identifies the child that was not
    // found.
    missingId: {
      id = com.prilara.im.kit.R.id.item_content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.item_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemBinding2((LinearLayout) rootView, contentView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
