/*
 * Holds typed references to the views of an inflated message item layout. inflate creates the view
 * hierarchy and passes it to bind, which looks up each child by its id in a fixed order. The first
 * view not found ends the lookup, and an exception naming its resource is thrown. The root itself
 * is cast to MessageItemView and stored twice, as root and as messageView.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilara.im.kit.conversation.message.MessageItemView;

public final class MessageItemBinding3 implements ViewBinding {
    @NonNull
    public final MessageItemView root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ViewStub contentStub;

    @NonNull
    public final ProgressBar sendProgress;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final FrameLayout mediaFrame;

    /**
     * Same object as root, taken from the cast in bind rather than from an id lookup.
     */
    @NonNull
    public final MessageItemView messageView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView contentText;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private MessageItemBinding3(@NonNull MessageItemView rootView, @NonNull CheckBox checkBox, @NonNull FrameLayout contentFrame, @NonNull ViewStub contentStub, @NonNull ProgressBar sendProgress, @NonNull LinearLayout infoLayout, @NonNull FrameLayout mediaFrame, @NonNull MessageItemView messageView, @NonNull TextView timeText, @NonNull ProgressBar loadingProgress, @NonNull ImageView statusIcon, @NonNull TextView nameText, @NonNull ImageView avatarImage, @NonNull TextView contentText) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.contentFrame = contentFrame;
        this.contentStub = contentStub;
        this.sendProgress = sendProgress;
        this.infoLayout = infoLayout;
        this.mediaFrame = mediaFrame;
        this.messageView = messageView;
        this.timeText = timeText;
        this.loadingProgress = loadingProgress;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public MessageItemView getRoot() {
        return root;
    }

    @NonNull
    public static MessageItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and is not added to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the inflated root
        // itself rather than the parent. When attaching is requested, it is then done by hand.
        View root = inflater.inflate(com.prilara.im.kit.R.layout.messageItem, parent, false);
        // Passing true for attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding3 bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so after a break it names the view that was missing.
        int id;
        // Any break jumps past the return to the exception at the end of bind.
        missingId: {
            id = com.prilara.im.kit.R.id.checkBox;
            // findChildViewById searches the root's descendants and yields null when none has this
            // id, which triggers the break.
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.contentStub;
            ViewStub contentStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (contentStub == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.sendProgress;
            ProgressBar sendProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (sendProgress == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.infoLayout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.mediaFrame;
            FrameLayout mediaFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaFrame == null) {
                break missingId;
            }

            // The cast has no id check, so a root of another type throws ClassCastException
            // instead of the missing-view error.
            MessageItemView messageView = (MessageItemView) rootView;

            id = com.prilara.im.kit.R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.loadingProgress;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.avatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = com.prilara.im.kit.R.id.contentText;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Reached only when all twelve id lookups found a view.
            return new MessageItemBinding3((MessageItemView) rootView, checkBox, contentFrame,
                    contentStub, sendProgress, infoLayout, mediaFrame, messageView, timeText,
                    loadingProgress, statusIcon, nameText, avatarImage, contentText);
        }
        // Example: if nameText is absent, id still holds R.id.nameText, and the message carries
        // that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
