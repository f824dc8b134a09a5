/*
 * Holds direct references to the child views of the chat input panel, each found once by id so
 * callers need not look them up again. inflate adds the panel layout to a parent and binds from
 * that parent. bind looks up each view under a root, and on the first id it cannot find it fails
 * with that id's resource name. The private constructor only stores what bind found, so every
 * field refers to a view that was in the tree when bind ran.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lqr.emoji.EmotionLayout;
import com.prilara.im.base.view.ShapeConstraintLayout;
import com.prilara.im.kit.widget.KeyboardHeightFrameLayout;
import com.prilara.im.kit.widget.ViewPagerFixed;

/**
 * View binding for the chat input panel.
 */

public final class ChatInputBinding implements ViewBinding {
    /**
     * The view the lookups started from; after inflate this is the parent passed in, not a view
     * created for the panel.
     */
    @NonNull
    public final View rootView;
    /**
     * These fields follow the same order as the lookups in bind, and none is null once the binding
     * exists.
     */
    @NonNull
    public final AppCompatTextView sendButton;
    @NonNull
    public final AppCompatImageView voiceButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ViewPagerFixed emotionPager;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final KeyboardHeightFrameLayout inputContainer;
    @NonNull
    public final ImageView emotionToggle;
    @NonNull
    public final EmotionLayout emotionLayout;
    @NonNull
    public final KeyboardHeightFrameLayout extraContainer;
    @NonNull
    public final ImageView micButton;
    @NonNull
    public final LinearLayout attachLayout;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final LinearLayout toolLayout;
    @NonNull
    public final AppCompatImageView cameraButton;
    @NonNull
    public final TextView countView;
    @NonNull
    public final ShapeConstraintLayout replyLayout;
    @NonNull
    public final AppCompatImageView atButton;

    /**
     * Only bind calls this, after all eighteen lookups succeeded; the arguments are in field
     * order.
     */
    private ChatInputBinding(@NonNull View rootView,
                             @NonNull AppCompatTextView sendButton,
                             @NonNull AppCompatImageView voiceButton,
                             @NonNull ImageView moreButton,
                             @NonNull ViewPagerFixed emotionPager,
                             @NonNull TextView tipView,
                             @NonNull EditText inputEditText,
                             @NonNull KeyboardHeightFrameLayout inputContainer,
                             @NonNull ImageView emotionToggle,
                             @NonNull EmotionLayout emotionLayout,
                             @NonNull KeyboardHeightFrameLayout extraContainer,
                             @NonNull ImageView micButton,
                             @NonNull LinearLayout attachLayout,
                             @NonNull LinearLayout recordLayout,
                             @NonNull LinearLayout toolLayout,
                             @NonNull AppCompatImageView cameraButton,
                             @NonNull TextView countView,
                             @NonNull ShapeConstraintLayout replyLayout,
                             @NonNull AppCompatImageView atButton) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.voiceButton = voiceButton;
        this.moreButton = moreButton;
        this.emotionPager = emotionPager;
        this.tipView = tipView;
        this.inputEditText = inputEditText;
        this.inputContainer = inputContainer;
        this.emotionToggle = emotionToggle;
        this.emotionLayout = emotionLayout;
        this.extraContainer = extraContainer;
        this.micButton = micButton;
        this.attachLayout = attachLayout;
        this.recordLayout = recordLayout;
        this.toolLayout = toolLayout;
        this.cameraButton = cameraButton;
        this.countView = countView;
        this.replyLayout = replyLayout;
        this.atButton = atButton;
    }

    /**
     * Requires a parent, because the layout is attached to it rather than returned as a detached
     * view, and binding then starts from that parent.
     */
    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // This explicit check makes a null parent fail with a NullPointerException naming parent
        // before the inflater uses it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the new views to parent, so its
        // return value is not needed; the lookups find them beneath parent.
        inflater.inflate(R.layout.chatInputPanel, parent);
        // Because the search starts at parent, it covers the newly attached panel views together
        // with any children parent already had.
        return ChatInputBinding.bind(parent);
    }

    /**
     * Looks up each of the eighteen views beneath rootView by id, in field order, and returns a
     * binding that holds them all.
     */
    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Looks up every child view; the id of the first missing one is reported
        int id;
        // Leaving this labelled block by break is the only failure route. Each lookup assigns id
        // before searching, so after a break id holds the id that was not found. The code after
        // the block runs only on that failure, because the success path returns from inside it.
        missingId:
        {
            // Each cast assumes that the view with this id has the declared class. A view of
            // another class throws ClassCastException here instead of the missing-view error,
            // while a null result passes the cast and is caught by the check that follows.
            id = R.id.sendButton;
            AppCompatTextView sendButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.voiceButton;
            AppCompatImageView voiceButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.emotionPager;
            ViewPagerFixed emotionPager = (ViewPagerFixed) ViewBindings.findChildViewById(rootView, id);
            if (emotionPager == null) {
                break missingId;
            }

            id = R.id.tipView;
            TextView tipView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            KeyboardHeightFrameLayout inputContainer = (KeyboardHeightFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.emotionToggle;
            ImageView emotionToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emotionToggle == null) {
                break missingId;
            }

            id = R.id.emotionLayout;
            EmotionLayout emotionLayout = (EmotionLayout) ViewBindings.findChildViewById(rootView, id);
            if (emotionLayout == null) {
                break missingId;
            }

            id = R.id.extraContainer;
            KeyboardHeightFrameLayout extraContainer = (KeyboardHeightFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraContainer == null) {
                break missingId;
            }

            id = R.id.micButton;
            ImageView micButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) {
                break missingId;
            }

            id = R.id.attachLayout;
            LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (attachLayout == null) {
                break missingId;
            }

            id = R.id.recordLayout;
            LinearLayout recordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.toolLayout;
            LinearLayout toolLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolLayout == null) {
                break missingId;
            }

            id = R.id.cameraButton;
            AppCompatImageView cameraButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.countView;
            TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.replyLayout;
            ShapeConstraintLayout replyLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.atButton;
            AppCompatImageView atButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (atButton == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view.
            return new ChatInputBinding(rootView, sendButton, voiceButton, moreButton, emotionPager,
                    tipView, inputEditText, inputContainer, emotionToggle, emotionLayout,
                    extraContainer, micButton, attachLayout, recordLayout, toolLayout, cameraButton,
                    countView, replyLayout, atButton);
        }
        // getResourceName turns the failed numeric id into its readable resource name, so the
        // message says which view the layout lacks; an id the resources do not know would make
        // this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, the same exception type inflate
        // uses for a null parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // After inflate this is the parent that was passed in, not a view this binding created.
        return rootView;
    }
}
