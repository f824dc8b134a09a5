/*
 * Wraps a layout whose root is a TextView and exposes that view as both the binding root and the
 * text field. Each inflate overload inflates the layout, optionally attaches it to the parent,
 * then hands it to bind.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    private TextPairBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned view the inflated TextView rather than the parent, which
      // bind relies on for its cast.
      android.view.View root =inflater.inflate(com.prilara.im.kit.R.layout.item_text_pair, parent, false);
      if (attachToParent) parent.addView(root);
      return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check stops a null view from yielding a
        // binding that holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the text view.
        TextView text = (TextView) rootView;

        // Both fields reference the same view object.
        return new TextPairBinding(text, text);
    }
}
