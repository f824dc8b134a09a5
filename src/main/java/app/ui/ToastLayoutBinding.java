/*
 * Binds the children of the toast layout to typed fields: a title, a scrollable body text, a
 * divider, confirm and cancel labels, a frame container and a bottom divider. inflate builds the
 * view tree and passes its root to bind, which resolves each child by ID in a fixed order. The
 * first ID not found stops the lookup and is named in a NullPointerException. A root that is not a
 * LinearLayout fails the cast instead.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView confirmView;

    @NonNull
    public final AppCompatTextView cancelView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView bodyView;

    /**
     * bodyView is looked up separately from the scroll view, so bind does not check that the body
     * actually sits inside it.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Parameters follow the lookup order in bind, not the order the fields are declared in. A new
     * child view must be added in the same position in both places.
     */
    private ToastLayoutBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatTextView titleView,
                               @NonNull ScrollView scrollView,
                               @NonNull AppCompatTextView bodyView,
                               @NonNull View dividerView,
                               @NonNull AppCompatTextView confirmView,
                               @NonNull AppCompatTextView cancelView,
                               @NonNull FrameLayout container,
                               @NonNull View bottomDividerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.bodyView = bodyView;
        this.dividerView = dividerView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
        this.container = container;
        this.bottomDividerView = bottomDividerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The layout is inflated unattached and added by hand when attachToParent is set, so
        // parent must be non-null in that case. The one-argument overload passes a null parent and
        // false.
        View root = inflater.inflate(com.prilara.im.base.R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is reassigned before each lookup so that the exception can name the missing
        // resource. For example, a layout without toast_cancel fails only after title, scroll,
        // content, divider and confirm were all found.
        missingId: {
            viewId = com.prilara.im.base.R.id.toast_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_scroll;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_content;
            AppCompatTextView bodyView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (bodyView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_confirm;
            AppCompatTextView confirmView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (confirmView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_cancel;
            AppCompatTextView cancelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (cancelView == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (container == null) {
                break missingId;
            }

            viewId = com.prilara.im.base.R.id.toast_bottom_divider;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, viewId);
            if (bottomDividerView == null) {
                break missingId;
            }

            // All eight children were found at this point, and the root is cast to LinearLayout
            // without a check.
            return new ToastLayoutBinding((LinearLayout) rootView, titleView, scrollView, bodyView,
                    dividerView, confirmView, cancelView, container, bottomDividerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(viewId)
        ));
    }
}
