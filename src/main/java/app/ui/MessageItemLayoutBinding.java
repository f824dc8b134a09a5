/*
 * Binds an inflated message row whose root is itself a MessageItemView, exposing its selection
 * checkbox, view stub and time text as typed fields. bind verifies each child in turn and throws
 * when one is absent. Both inflate overloads inflate the message layout and hand the root to bind.
 * getView satisfies viewProvider2 by returning the root view.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilara.im.kit.conversation.message.MessageItemView;

public final class MessageItemLayoutBinding implements viewProvider2 {

    @NonNull
    public final MessageItemView rootView;

    @NonNull
    public final CheckBox selectionBox;

    /**
     * Refers to the same object as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final MessageItemView messageView;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final TextView timeText;

    private MessageItemLayoutBinding(@NonNull MessageItemView rootView,
                                @NonNull CheckBox selectionBox,
                                @NonNull MessageItemView messageView,
                                @NonNull ViewStub stub,
                                @NonNull TextView timeText) {
        this.rootView = rootView;
        this.selectionBox = selectionBox;
        this.messageView = messageView;
        this.stub = stub;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public MessageItemView getView() {
        return rootView;
    }

    @NonNull
    public static MessageItemLayoutBinding bind(@NonNull View rootView) {
        int id = com.prilara.im.kit.R.id.selectionBoxId;
        CheckBox selectionBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (selectionBox != null) {
            // The root is cast here rather than looked up, so a layout whose root is not a
            // MessageItemView throws ClassCastException once the checkbox has been found.
            MessageItemView messageView = (MessageItemView) rootView;
            id = com.prilara.im.kit.R.id.stubId;
            // bind must run before the stub is inflated, because an inflated ViewStub is removed
            // from the hierarchy and this lookup would then return null.
            ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stub != null) {
                id = com.prilara.im.kit.R.id.timeTextId;
                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (timeText != null) {
                    return new MessageItemLayoutBinding(messageView, selectionBox, messageView, stub, timeText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        int layout = com.prilara.im.kit.R.layout.messageItemLayout;
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
