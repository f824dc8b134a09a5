/*
 * Binds the views of R.layout.content_panel to typed final fields so callers do not need repeated
 * findViewById calls. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks up 25 child views by id in a fixed order and passes them, with the root
 * cast to LinearLayout, to the private constructor. A lookup that returns null stops the chain and
 * raises a NullPointerException naming the missing id, so a binding either holds every view or is
 * never created.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ContentPanelBinding implements ViewBinding {
    /**
     * The layout's outermost view, the same object bind received as rootView; getRoot returns it,
     * so it must be a LinearLayout or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Result of the first lookup in bind, by R.id.relative_layout_1; like every field here it is
     * final and is never null once the constructor has run.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    /**
     * Found by R.id.linear_layout_1, the only LinearLayout among the child views; it is looked up
     * fifth, between relativeLayout4 and relativeLayout5.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RelativeLayout relativeLayout6;

    @NonNull
    public final RelativeLayout relativeLayout7;

    /**
     * The eight ImageView fields come from R.id.image_view_1 through image_view_8, looked up in
     * numeric order right after relativeLayout7.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    /**
     * Looked up only after all eight image views, so its absence is reported only when every
     * earlier view was found.
     */
    @NonNull
    public final RelativeLayout relativeLayout8;

    /**
     * The eight TextView fields come from R.id.text_view_1 through text_view_8 and are the last
     * lookups bind performs.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    /**
     * Private so that an instance can only come from bind, which has already checked each argument
     * for null; the parameter order must match the argument list in bind.
     */
    private ContentPanelBinding(@NonNull LinearLayout root, @NonNull RelativeLayout relativeLayout1,
            @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
            @NonNull RelativeLayout relativeLayout4, @NonNull LinearLayout linearLayout1,
            @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
            @NonNull RelativeLayout relativeLayout7, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
            @NonNull ImageView imageView8, @NonNull RelativeLayout relativeLayout8,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8) {
        // Assignments only; no view is modified here, so each view keeps whatever state the
        // inflated layout gave it.
        this.root = root;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.relativeLayout8 = relativeLayout8;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    /**
     * Satisfies ViewBinding; the return type is narrowed to LinearLayout so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout parameters from a
     * parent until a caller adds it somewhere.
     */
    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced to add
     * the root.
     */
    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs; a non-null parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.content_panel, parent, false);
        // The view is added to parent only after inflation, so the value later passed to bind is
        // still the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of an inflated content_panel layout: it is cast to LinearLayout
     * and searched for each required id.
     */
    @NonNull
    public static ContentPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup fails, control falls out of the
        // nested ifs with id still set to that view's id, which the error message then reports.
        int id;
        id = R.id.relative_layout_1;
        // ViewBindings.findChildViewById searches the views below rootView and returns null when
        // the id is absent; if a view with the id exists but has another type, the cast throws
        // ClassCastException instead.
        RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        // Each found view guards the next lookup, so the checks run strictly in this order and
        // stop at the first missing view.
        if (relativeLayout1 != null) {
            id = R.id.relative_layout_2;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 != null) {
                id = R.id.relative_layout_3;
                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout3 != null) {
                    id = R.id.relative_layout_4;
                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout4 != null) {
                        id = R.id.linear_layout_1;
                        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout1 != null) {
                            id = R.id.relative_layout_5;
                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout5 != null) {
                                id = R.id.relative_layout_6;
                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (relativeLayout6 != null) {
                                    id = R.id.relative_layout_7;
                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (relativeLayout7 != null) {
                                        id = R.id.image_view_1;
                                        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView1 != null) {
                                            id = R.id.image_view_2;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView2 != null) {
                                                id = R.id.image_view_3;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView3 != null) {
                                                    id = R.id.image_view_4;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.image_view_5;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView5 != null) {
                                                            id = R.id.image_view_6;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView6 != null) {
                                                                id = R.id.image_view_7;
                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView7 != null) {
                                                                    id = R.id.image_view_8;
                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageView8 != null) {
                                                                        id = R.id.relative_layout_8;
                                                                        RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (relativeLayout8 != null) {
                                                                            id = R.id.text_view_1;
                                                                            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView1 != null) {
                                                                                id = R.id.text_view_2;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.text_view_3;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.text_view_4;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView4 != null) {
                                                                                            id = R.id.text_view_5;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView5 != null) {
                                                                                                id = R.id.text_view_6;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView6 != null) {
                                                                                                    id = R.id.text_view_7;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView7 != null) {
                                                                                                        id = R.id.text_view_8;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textView8 != null) {
                                                                                                            // Reached only when all 25 lookups returned non-null
                                                                                                            // views; the root cast throws ClassCastException if
                                                                                                            // rootView is not a LinearLayout.
                                                                                                            return new ContentPanelBinding((LinearLayout) rootView, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout1, relativeLayout5, relativeLayout6, relativeLayout7, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, relativeLayout8, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if text_view_3 is absent, the lookups for the 19 views before it succeed, id
        // equals R.id.text_view_3, and getResourceName turns it into its full name in the form
        // package:id/text_view_3.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
