package app.ui;

import com.ixviria.qixunda.im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;


/**
 * View binding for {@link AppResources.Layout#pick R.layout.pick}.
 */
public final class PickBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final TextInputEditText contentInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    public PickBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText editText,
            @NonNull FrameLayout leftContainer,
            @NonNull Button submitButton,
            @NonNull TextInputEditText titleInput,
            @NonNull FrameLayout rightContainer,
            @NonNull TextInputEditText contentInput,
            @NonNull TextView titleText,
            @NonNull TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.leftContainer = leftContainer;
        this.submitButton = submitButton;
        this.titleInput = titleInput;
        this.rightContainer = rightContainer;
        this.contentInput = contentInput;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * Inflates a new instance of this view binding from the provided layout inflater.
     *
     * @param layoutInflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static PickBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // There is no parent, so the parent's layout params are not applied and the view is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding from the provided layout inflater and parent
     * view group.
     *
     * @param layoutInflater The {@link LayoutInflater} used to inflate the layout. The LayoutParams
     *                       of the parent view group are used to determine the LayoutParams of the
     *                       inflated layout.
     * @param parent         The parent view group into which the view is added.
     */
    @NonNull
    public static PickBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflated unattached, and then added by hand. Passing true to inflate would return
        // the parent instead of the layout root, and bind expects the root.
        View root = layoutInflater.inflate(
                R.layout.pick,
                parent,
                false
        );
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a new view binding to the provided root view.
     *
     * @param rootView The root view from which to create a new view binding.
     * @return A new view binding instance.
     */
    @NonNull
    public static PickBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so the exception names the first view that was
        // not found.
        int viewId;
        // The lookups run in a fixed order, and the first missing view stops the chain and falls
        // through to the throw.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, viewId = R.id.edit_text);
        if (editText != null) {
            FrameLayout leftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId = R.id.left_container);
            if (leftContainer != null) {
                Button submitButton = (Button) ViewBindings.findChildViewById(rootView, viewId = R.id.submit_button);
                if (submitButton != null) {
                    TextInputEditText titleInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId = R.id.title_input);
                    if (titleInput != null) {
                        FrameLayout rightContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId = R.id.right_container);
                        if (rightContainer != null) {
                            TextInputEditText contentInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId = R.id.content_input);
                            if (contentInput != null) {
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId = R.id.title_text);
                                if (titleText != null) {
                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId = R.id.hint_text);
                                    if (hintText != null) {
                                        // The layout root must be a LinearLayout; any other root
                                        // type fails this cast with ClassCastException.
                                        return new PickBinding((LinearLayout) rootView, editText, leftContainer, submitButton, titleInput, rightContainer, contentInput, titleText, hintText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message looks like "Missing required view with ID: <package>:id/title_input" when
        // the title input is the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Gets the root view of this instance.
     *
     * @return The root view of this instance.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
