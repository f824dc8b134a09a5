/*
 * View binding for the dual_text layout, whose root is a single TextView. Both root and text point
 * at that same view, and inflate attaches to the parent only when asked.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class DualTextBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView text;

  private DualTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dual_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast once per field and throws ClassCastException if it
    // is not a TextView.
    return new DualTextBinding((TextView) rootView, (TextView) rootView);
  }
}
