package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.flyco.roundview.RoundTextView;

import com.prilara.im.kit.R;

/**
 * Binds R.layout.layout_round_text; bind throws if round_text_view or text_view is missing.
 */
public final class RoundTextBinding implements BoundLayout {

    @NonNullRef
    public final FrameLayout root;

    @NonNullRef
    public final FrameLayout container;

    @NonNullRef
    public final RoundTextView roundTextView;

    @NonNullRef
    public final AppCompatTextView textView;

    private RoundTextBinding(@NonNullRef FrameLayout root, @NonNullRef FrameLayout frameLayout, @NonNullRef RoundTextView roundTextView,
                             @NonNullRef AppCompatTextView textView) {
        this.root = root;
        // bind passes the same view for root and container, so both fields refer to one
        // FrameLayout.
        this.container = frameLayout;
        this.roundTextView = roundTextView;
        this.textView = textView;
    }

    @Override
    @NonNullRef
    public FrameLayout getView() {
        return this.root;
    }

    @NonNullRef
    public static RoundTextBinding inflate(@NonNullRef LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNullRef
    public static RoundTextBinding inflate(@NonNullRef LayoutInflater layoutInflater, @NullableRef ViewGroup viewGroup, boolean z) {
        // Inflates unattached and adds manually; when z is true viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_round_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNullRef
    public static RoundTextBinding bind(@NonNullRef View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        // id holds the last looked-up ID so the exception names the view that was missing.
        int id = R.id.round_text_view;
        RoundTextView roundTextView = (RoundTextView) ViewLookup.findById(view, id);
        if (roundTextView != null) {
            id = R.id.text_view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewLookup.findById(view, id);
            if (appCompatTextView != null) {
                return new RoundTextBinding((FrameLayout) view, frameLayout, roundTextView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
