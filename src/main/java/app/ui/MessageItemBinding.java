/*
 * Binds the messageItem layout, whose root is a MessageItemView. The root is exposed twice, as
 * rootView and as messageItem, and is also returned by OooO00o. bind performs nine child lookups
 * in a fixed order: check box, content frame, view stub, footer, time text, avatar, progress bar,
 * name text and status text. Any missing one aborts with a NullPointerException naming its id.
 * Both inflate methods funnel into bind on the layout's own root.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.message.MessageItemView;

public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final MessageItemView rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ViewStub viewStub;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Same object as rootView; bind casts the root once for this field and again for rootView.
     */
    @NonNull
    public final MessageItemView messageItem;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ProgressBar sendProgress;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    private MessageItemBinding(@NonNull MessageItemView rootView,
                              @NonNull CheckBox checkBox,
                              @NonNull FrameLayout contentLayout,
                              @NonNull ViewStub viewStub,
                              @NonNull LinearLayout footerLayout,
                              @NonNull MessageItemView messageItem,
                              @NonNull TextView timeText,
                              @NonNull ShapeableImageView avatar,
                              @NonNull ProgressBar sendProgress,
                              @NonNull TextView nameText,
                              @NonNull TextView statusText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.viewStub = viewStub;
        this.footerLayout = footerLayout;
        this.messageItem = messageItem;
        this.timeText = timeText;
        this.avatar = avatar;
        this.sendProgress = sendProgress;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public MessageItemView OooO00o() {
        // Hands back rootView, the MessageItemView that is also stored in messageItem.
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToParent is withheld from the inflater so that the call returns the root view,
        // which bind needs. The root is added to the parent below instead.
        View root = inflater.inflate(R.layout.messageItem, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.checkBox;
            // Lookups run in declaration order, so when several views are missing, checkBox's id
            // is the one reported first.
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.messageContentLayout;
            // The content frame is looked up under R.id.messageContentLayout, not
            // R.id.contentLayout, which is the id ImageTextItemBinding2 looks up.
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.viewStub;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root is cast to MessageItemView before the remaining five lookups. A root of
            // another type fails here with ClassCastException rather than with a missing-id
            // message.
            MessageItemView messageItem = (MessageItemView) rootView;
            id = R.id.messageTimeText;
            // The time text is found under R.id.messageTimeText. This differs from the avatar id
            // R.id.messageAvatar and from the R.id.avatar that ImageTextItemBinding2 uses.
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.messageAvatar;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The field is sendProgress, but the id is R.id.progressBar, the same id that
            // ProgressItemBinding and TextProgressItemBinding look up.
            id = R.id.progressBar;
            ProgressBar sendProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (sendProgress == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // All nine children are non-null here, and the root is passed twice: as rootView and
            // as messageItem.
            return new MessageItemBinding((MessageItemView) rootView, checkBox, contentLayout, viewStub, footerLayout,
                    messageItem, timeText, avatar, sendProgress, nameText, statusText);
        }
        // Example: if the first six lookups succeed and R.id.progressBar is absent, id was last
        // set to R.id.progressBar. The message therefore ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
