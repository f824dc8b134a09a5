package com.prilara.im.kit.widget;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps a field to at most max characters and tells onExceeded when input is cut. */
public class InputLimitFilter implements InputFilter {
    private final InputFilter.LengthFilter length;
    private final Runnable onExceeded;

    public InputLimitFilter(int max, Runnable onExceeded) {
        this.length = new InputFilter.LengthFilter(max);
        this.onExceeded = onExceeded;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence kept = length.filter(source, start, end, dest, dstart, dend);
        if (kept != null) {
            onExceeded.run();
        }
        return kept;
    }
}
