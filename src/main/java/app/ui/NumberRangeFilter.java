/*
 * Limits an edit field to integers no greater than maxValue by testing the whole text that each
 * edit would produce.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeFilter implements InputFilter {
    /**
     * Can be changed through the setter; the new limit applies from the next edit on.
     */
    public int maxValue;

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public NumberRangeFilter(int maxVal) {
        maxValue = maxVal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dprt, int dend) {
        // Returning null keeps the edit, and returning an empty string drops the inserted text.
        // With maxValue 100 and text 12, typing 5 gives 125, which is rejected. A pure deletion
        // already inserts nothing, so it still goes through even when the remaining text does not
        // parse.
        try {
            StringBuilder nString = new StringBuilder(dest);
            nString.replace(dprt, dend, source.subSequence(start, end).toString());
            if (Integer.parseInt(nString.toString()) <= maxValue) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            // Non-numeric input is rejected below
        }
        return "";
    }
}
