/*
 * Returns the text as a SpannableString in which each listed part, sought from the end of the last
 * coloured one, gets a ForegroundColorSpan of the colour; a null list leaves it plain.
 */
package com.prilara.im.kit.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/** Colours the special parts (names) of a tip line, each found after the one before it. */
public class SpecialTextFormatter {
    public static CharSequence highlight(String text, List<String> specialList, int color) {
        SpannableString spannable = new SpannableString(text);
        int from = 0;
        if (specialList != null) {
            for (String special : specialList) {
                // Empty or unfound parts are skipped without moving from: in "Bob invited Ann"
                // with ["Ann", "Bob"], Ann colours 12–15, then Bob is sought from 15 and missed.
                int start = special.isEmpty() ? -1 : text.indexOf(special, from);
                if (start < 0) {
                    continue;
                }
                from = start + special.length();
                spannable.setSpan(new ForegroundColorSpan(color), start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
