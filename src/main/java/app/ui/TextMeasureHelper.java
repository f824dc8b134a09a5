/*
 * Measures text width and font ascent with a shared TextPaint and caches both behind a dirty flag.
 * Setting a font applies it to the paint and marks the cache dirty. Asynchronous font loading
 * reports back through mFontCallback, which marks it dirty again. Changes are announced to an
 * optional callback held only weakly.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Delegate that helps calculate text measurements
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextMeasureHelper {

    public final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final FontCallback mFontCallback = new FontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            mDirty = true;
            final TextMeasureCallback callback = mCallback.get();
            if (callback != null) {
                callback.onInvalidate();
            }
        }

        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean fakeBold) {
            if (fakeBold) {
                // A fake-bold result is ignored: neither the cache nor the callback is touched.
                return;
            }

            mDirty = true;
            final TextMeasureCallback callback = mCallback.get();
            if (callback != null) {
                callback.onInvalidate();
            }
        }
    };

    public float mWidth;
    public float mAscent;
    public boolean mDirty = true;
    @Nullable
    public FontAppearance mFont;
    @Nullable
    public WeakReference<TextMeasureCallback> mCallback = new WeakReference<>(null);

    public TextMeasureHelper(@Nullable TextMeasureCallback callback) {
        setCallback(callback);
    }

    public boolean isDirty() {
        return mDirty;
    }

    public float getWidth(String text) {
        // The cache ignores the text argument. While clean, any string gets the last measured
        // width, so a new text needs setDirty(true) first.
        if (!mDirty) {
            return mWidth;
        }

        measure(text);
        return mWidth;
    }

    public float getHeight(@Nullable String text) {
        if (!mDirty) {
            return mAscent;
        }

        measure(text);
        return mAscent;
    }

    public final void measure(String text) {
        mWidth = measureWidth(text);
        mAscent = getAscent(text);
        mDirty = false;
    }

    public final float getAscent(@Nullable String text) {
        if (text == null) {
            return 0;
        }

        // Font metrics give ascent as a negative offset above the baseline, and abs turns it into
        // a positive height; only null text yields 0.
        return Math.abs(mTextPaint.getFontMetrics().ascent);
    }

    public final float measureWidth(@Nullable CharSequence text) {
        if (text == null) {
            return 0;
        }

        return mTextPaint.measureText(text, 0, text.length());
    }

    @Nullable
    public FontAppearance getFont() {
        return mFont;
    }

    @NonNull
    public TextPaint getTextPaint() {
        return mTextPaint;
    }

    public void setCallback(@Nullable TextMeasureCallback callback) {
        mCallback = new WeakReference<>(callback);
    }

    public void setFont(@Nullable FontAppearance font, Context context) {
        // Fonts are compared by identity, so passing the current font again does nothing, not even
        // a notification.
        if (mFont != font) {
            mFont = font;

            if (font != null) {
                font.applyMeasureState(context, mTextPaint, mFontCallback);
                final TextMeasureCallback callback = mCallback.get();
                if (callback != null) {
                    // The callback's drawable state is copied to the paint between the measure and
                    // draw steps, so the draw state is applied with the owner's current state
                    // already set.
                    mTextPaint.drawableState = callback.getState();
                }

                font.applyDrawState(context, mTextPaint, mFontCallback);
                mDirty = true;
            }

            // Runs even when the font was cleared to null, though the dirty flag is then left as
            // it was.
            final TextMeasureCallback callback = mCallback.get();
            if (callback != null) {
                callback.onInvalidate();
                callback.onStateChange(callback.getState());
            }
        }
    }

    public void setDirty(boolean dirty) {
        mDirty = dirty;
    }

    public void setNeedsMeasure(boolean dirty) {
        mDirty = dirty;
    }

    public interface TextMeasureCallback {
        void onInvalidate();

        @NonNull
        int[] getState();

        boolean onStateChange(int[] state);
    }

    public void applyFont(Context context) {
        // mFont must already be set, as it is dereferenced without a check.
        mFont.applyDrawState(context, mTextPaint, mFontCallback);
    }
}
