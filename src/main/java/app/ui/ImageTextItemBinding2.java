/*
 * Binds the imageTextItem layout: a LinearLayout root holding a RelativeLayout content area, an
 * avatar image and a title text. Unlike bindings that reuse the root, contentLayout here is a
 * separate child found by id. bind checks contentLayout, avatar and title in that order and throws
 * naming the first one absent. The root is cast only when the binding is built.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class ImageTextItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;

    private ImageTextItemBinding2(@NonNull LinearLayout rootView,
                                 @NonNull RelativeLayout contentLayout,
                                 @NonNull ImageView avatar,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // false keeps the inflater returning the inflated root; attaching, if asked, happens by
        // hand afterward so bind still gets that root.
        View root = inflater.inflate(R.layout.imageTextItem, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.contentLayout;
            // Lookup searches below the root for R.id.contentLayout. When the id is absent, null
            // breaks out with id still set to it.
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all three lookups pass. A root of another type
            // therefore surfaces as ClassCastException only once every child is present.
            return new ImageTextItemBinding2((LinearLayout) rootView, contentLayout, avatar, title);
        }
        // The thrown message names the id of the first failed lookup. If only title is missing, it
        // ends with R.id.title's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
