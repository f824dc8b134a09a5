/*
 * Binds layout_round_text: inflates it or takes an inflated view, finds the RoundTextView and
 * AppCompatTextView children by ID and keeps them with the root. Both inflate overloads end in
 * bind, which throws if either child is missing; root and container hold the same FrameLayout.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.flyco.roundview.RoundTextView;

import com.prilara.im.kit.R;

public final class RoundTextBinding implements BoundLayout {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RoundTextView roundTextView;

    @NonNull
    public final AppCompatTextView textView;

    private RoundTextBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout, @NonNull RoundTextView roundTextView,
                             @NonNull AppCompatTextView textView) {
        this.root = root;
        this.container = frameLayout;
        this.roundTextView = roundTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getView() {
        return this.root;
    }

    @NonNull
    public static RoundTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoundTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so viewGroup only supplies layout params; when z is
        // true the view is added by hand, so viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.layout_round_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static RoundTextBinding bind(@NonNull View view) {
        // The root view must be a FrameLayout, otherwise this cast throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view;
        // id is set before each lookup so the exception below names the first child not found.
        int id = R.id.round_text_view;
        RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, id);
        if (roundTextView != null) {
            id = R.id.text_view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new RoundTextBinding((FrameLayout) view, frameLayout, roundTextView, appCompatTextView);
            }
        }
        // The message carries the resource name of the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
