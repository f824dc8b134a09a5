/*
 * Holds direct references to the views of the contact_list layout so callers need no repeated
 * lookups. The inflate methods create the layout and pass its root to bind. bind looks up nine
 * required child views by ID in a fixed order and builds the binding only when all of them are
 * found. The root itself must be a LinearLayout, because bind casts it. When a lookup returns
 * null, bind throws with the resource name of that first missing ID. Every field is final and set
 * once in the constructor.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.widget.QuickIndexBar;
import com.ixviria.qixunda.im.R;

public final class ContactListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView indicatorImage;

    /**
     * bind casts the found view to QuickIndexBar, so a layout that declares another view class
     * under index_bar fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final QuickIndexBar indexBar;
    @NonNull
    public final TextView letterOverlay;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 构造函数
     */
    public ContactListBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull ImageView avatarImage,
            @NonNull ImageView indicatorImage,
            @NonNull QuickIndexBar indexBar,
            @NonNull TextView letterOverlay,
            @NonNull TextView emptyText,
            @NonNull TextView countText,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.indicatorImage = indicatorImage;
        this.indexBar = indexBar;
        this.letterOverlay = letterOverlay;
        this.emptyText = emptyText;
        this.countText = countText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ContactListBinding bind(@NonNull View rootView) {

        // viewId is reassigned before each lookup, so when a lookup returns null it still holds
        // the ID that failed, and the error after the nested checks can name it.
        int viewId = R.id.header_layout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (headerLayout != null) {
            viewId = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = R.id.avatar_image;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (avatarImage != null) {
                    viewId = R.id.indicator_image;
                    ImageView indicatorImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (indicatorImage != null) {
                        viewId = R.id.index_bar;
                        QuickIndexBar indexBar = (QuickIndexBar) ViewBindings.findChildViewById(rootView, viewId);
                        if (indexBar != null) {
                            viewId = R.id.letter_overlay;
                            TextView letterOverlay = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (letterOverlay != null) {
                                viewId = R.id.empty_text;
                                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (emptyText != null) {
                                    viewId = R.id.count_text;
                                    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (countText != null) {
                                        viewId = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (recyclerView != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast here, so calling bind on a root that is not
                                            // a LinearLayout throws ClassCastException.
                                            return new ContactListBinding(
                                                    (LinearLayout) rootView,
                                                    headerLayout,
                                                    titleText,
                                                    avatarImage,
                                                    indicatorImage,
                                                    indexBar,
                                                    letterOverlay,
                                                    emptyText,
                                                    countText,
                                                    recyclerView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if index_bar is absent, the chain stops at that check, viewId still holds
        // R.id.index_bar, and the message ends with that resource's full package, type and entry
        // name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout parameters on the layout's root tag are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards. Attaching during
        // inflate would return the parent rather than the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.contact_list, parent, false);

        // parent must not be null when attachToParent is true; otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
