/*
 * A TextView that routes caps, input filters and selection callbacks through an emoji helper or
 * support wrapper before handing them to the platform view. Every constructor calls init() once
 * the superclass is built, and the helper is shared by all overrides.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.widget.TextView;

/**
 * A {@link TextView} which is able to display emoji.
 *
 */
public class EmojiTextView extends TextView {
    /**
     * Guards init() so the helper's own init runs at most once per view.
     */
    public boolean initialized;

    public EmojiTextViewHelper emojiHelper;

    public EmojiTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the EmojiTextViewHelper associated with this object.
     * Instantiated lazily (on first use).
     */
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        // Overridden setters can run from the superclass constructor before init(), so the helper
        // is created on first use rather than in init().
        if (emojiHelper == null) {
            emojiHelper = new EmojiTextViewHelper(this);
        }
        return emojiHelper;
    }

    public final void init() {
        if (!initialized) {
            initialized = true;
            getEmojiTextViewHelper().init();
        }
    }

    @Override
    public void setAllCaps(final boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setCustomSelectionActionModeCallback(@NonNull final ActionMode.Callback callback) {
        // The caller's callback is wrapped before the platform stores it.
        super.setCustomSelectionActionModeCallback(TextViewSupport.wrapActionModeCallback(this, callback));
    }

    @Override
    public void setFilters(@NonNull final InputFilter[] filters) {
        // The helper gets the requested filters and returns the array that is actually installed.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }
}
