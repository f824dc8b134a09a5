/*
 * Binds the bubbleProgressItem layout: a RelativeLayout root holding a circular progress bar, a
 * bubble image, a plain image view and a time text. inflate and inflateWithParent both end in
 * bind. bind looks up each child by id in a fixed order. It then either returns a binding holding
 * all four children or throws, naming the first id it could not find. contentLayout is not looked
 * up; it is the root itself, so rootView and contentLayout always refer to the same
 * RelativeLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.BubbleImageView;
import com.prilara.im.kit.widget.CircularProgressBar;

public final class BubbleProgressItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CircularProgressBar circularProgress;

    @NonNull
    public final BubbleImageView bubbleImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout contentLayout;

    private BubbleProgressItemBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CircularProgressBar circularProgress,
                                     @NonNull BubbleImageView bubbleImage,
                                     @NonNull ImageView imageView,
                                     @NonNull TextView timeText,
                                     @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.circularProgress = circularProgress;
        this.bubbleImage = bubbleImage;
        this.imageView = imageView;
        this.timeText = timeText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BubbleProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BubbleProgressItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false so that it returns the inflated root rather than the
        // parent. The root is then attached by hand below, and bind always receives the layout's
        // own root.
        View root = inflater.inflate(R.layout.bubbleProgressItem, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BubbleProgressItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.circularProgress;
            // findChildViewById gives null when no descendant carries the id, which sends control
            // to the throw after the block. A view of the wrong class instead fails the cast with
            // ClassCastException.
            CircularProgressBar circularProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (circularProgress == null) {
                break missingId;
            }

            id = R.id.bubbleImage;
            BubbleImageView bubbleImage = (BubbleImageView) ViewBindings.findChildViewById(rootView, id);
            if (bubbleImage == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This layout uses R.id.timeText, while MessageItemBinding looks up
            // R.id.messageTimeText. A layout built for one binding fails the other's lookup.
            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. It is cast only after all four lookups succeed,
            // and the same reference fills both the rootView and contentLayout slots below.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new BubbleProgressItemBinding(rootLayout, circularProgress, bubbleImage, imageView, timeText,
                    rootLayout);
        }
        // Example: if circularProgress and bubbleImage are found but imageView is not, id still
        // holds R.id.imageView when the block is left. The message then ends with that id's
        // resource name, which getResourceName returns in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
