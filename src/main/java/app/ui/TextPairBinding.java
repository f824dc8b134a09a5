package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextPairBinding implements ViewProvider2 {
    @NeverNull
    public final TextView root;

    @NeverNull
    public final TextView text;

    private TextPairBinding(@NeverNull TextView root, @NeverNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NeverNull
    public TextView getView() {
        return root;
    }

    @NeverNull
    public static TextPairBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static TextPairBinding inflate(@NeverNull android.view.LayoutInflater inflater, @MaybeNull android.view.ViewGroup parent, boolean attachToParent) {
      // Parent supplies layout params only; attaching happens below, so inflate returns the item
      // view, not the parent.
      android.view.View root =inflater.inflate(com.prilara.im.kit.ResourceIds.ItemResourceIds.item_text_pair, parent, false);
      // A true attachToParent needs a non-null parent.
      if (attachToParent) parent.addView(root);
      return bind(root);
    }

    @NeverNull
    public static TextPairBinding bind(@NeverNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the text view.
        TextView text = (TextView) rootView;

        // Both fields hold the same view; a non-TextView root fails the cast above with
        // ClassCastException.
        return new TextPairBinding(text, text);
    }
}
