/*
 * Holds the views of the QR code card so callers reach them without looking them up again. inflate
 * builds the layout and passes its root to bind. bind finds each required child by id and either
 * returns a binding or throws, naming the missing id. The root must be a LinearLayout, since bind
 * casts it to one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilara.im.kit.R;

/**
 * View binding for the QR code card (the view-binding compiler's output): avatar, name, account, status, the QR image and the share button.
 */
public final class QrCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout qrContainer;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView statusText;

    /**
     * The constructor is private, so a binding exists only after bind has found every view
     * non-null.
     */
    private QrCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText, @NonNull ImageView avatarView, @NonNull TextView nameText, @NonNull LinearLayout qrContainer, @NonNull ImageView qrImage, @NonNull TextView shareButton, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.accountText = accountText;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.qrContainer = qrContainer;
        this.qrImage = qrImage;
        this.shareButton = shareButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take the parent's layout
        // params. Attaching is then done by addView, and the root is bound either way.
        View root = inflater.inflate(R.layout.qr_code_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a break out of missingId leaves it set to the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.account_text;
            // Lookups search rootView's descendants in a fixed order. If several views are
            // missing, only the first in this order is reported.
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }
            id = R.id.avatar_view;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.qr_container;
            LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
            if (qrContainer == null) {
                break missingId;
            }
            id = R.id.qr_image;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }
            id = R.id.share_button;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new QrCodeBinding((LinearLayout) rootView, accountText, avatarView, nameText, qrContainer, qrImage, shareButton, statusText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
