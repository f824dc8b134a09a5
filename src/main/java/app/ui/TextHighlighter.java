/*
 * The work sits in the Companion instance, reached as TextHighlighter.Companion, and
 * setHighlightedText is a second name for highlight with the same arguments.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Shows a text with each occurrence of a keyword (ignoring case) in a colour. */
public final class TextHighlighter {
    public static final Companion Companion = new Companion();

    private TextHighlighter() {
    }

    public static final class Companion {
        public void highlight(TextView view, String text, String keyword, int color) {
            // A null text or an empty keyword sets the text without spans, so the loop below never
            // searches for an empty key.
            if (text == null || TextUtils.isEmpty(keyword)) {
                view.setText(text);
                return;
            }
            SpannableString spannable = new SpannableString(text);
            String lower = text.toLowerCase();
            String key = keyword.toLowerCase();
            // Each search restarts after the end of the last hit, so matches never overlap:
            // keyword "aa" in "aaaa" colours 0–2 and 2–4, but in "aaa" only 0–2.
            for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(spannable);
        }

        public void setHighlightedText(TextView view, String text, String keyword, int color) {
            highlight(view, text, keyword, color);
        }
    }
}
