/*
 * Applies the typeface from TypefaceUtils to a text view. Each constructor calls setupTypeface
 * after the superclass constructor has run, so this single-argument setTypeface call replaces any
 * typeface the XML attributes set.
 */
package com.prilara.im.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilara.im.base.utils.TypefaceUtils;

public class DecoTextView extends AppCompatTextView {

    public DecoTextView(Context context) {
        super(context);
        setupTypeface(context);
    }

    /**
     * The typeface is looked up with the context passed to the constructor.
     */
    private void setupTypeface(Context context) {
        Typeface typeface = TypefaceUtils.getTypeface(context);
        setTypeface(typeface);
    }

    public DecoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTypeface(context);
    }

    public DecoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTypeface(context);
    }
}
