/*
 * Binds the avatar_list layout to typed fields: either inflate method builds the view tree and
 * passes its root to bind, which looks up the five child views by id and hands them, with the
 * root, to the private constructor. The fields are final and set once, so a binding keeps the
 * views found at bind time.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

/**
 * 布局 avatar_list 的视图绑定类，根视图为 {@link NestedScrollView}
 */
public final class AvatarListBinding implements ViewBinding {

    // 根视图
    @NonNull
    public final NestedScrollView root;

    // 和 @id/recycler_view 相关联
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private AvatarListBinding(
            @NonNull NestedScrollView root,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout container,
            @NonNull ShapeableImageView avatar,
            @NonNull LinearLayout footer,
            @NonNull TextView title) {

        this.root = root;
        this.recyclerView = recyclerView;
        this.container = container;
        this.avatar = avatar;
        this.footer = footer;
        this.title = title;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    // 充气视图，不附加到父视图
    @NonNull
    public static AvatarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 充气视图，按需附加给parent，然后绑定
    @NonNull
    public static AvatarListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than parent, which bind needs; attaching is then done by hand with addView.
        View root = inflater.inflate(R.layout.avatar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull AvatarListBinding bind(@NonNull View rootView) {
        // 依次查找各子视图，缺少任何一个时抛出异常
        int id;
        // id always holds the latest lookup, so the first view found missing is the one named in
        // the exception; the break and the fall-through of each failed if both reach the throw
        // below.
        missingId:
        {
            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

            if (recyclerView != null) {
                id = R.id.container;
                final LinearLayout container = ViewBindings.findChildViewById(rootView, id);

                if (container != null) {
                    id = R.id.avatar;
                    final ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);

                    if (avatar != null) {
                        id = R.id.footer;
                        final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);

                        if (footer != null) {
                            id = R.id.title;
                            final TextView title = ViewBindings.findChildViewById(rootView, id);

                            if (title != null) {
                                // rootView must be a NestedScrollView, or this cast throws
                                // ClassCastException.
                                return new AvatarListBinding((NestedScrollView)rootView, recyclerView, container, avatar, footer, title);
                            }

                            break missingId;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
