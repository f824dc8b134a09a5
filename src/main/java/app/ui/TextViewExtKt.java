/*
 * Static helpers that take a TextView as their first parameter and style its text with spans. They
 * find each occurrence of a substring with a case-sensitive search and wrap it in color, size,
 * bold or clickable spans on a SpannableStringBuilder. The builder is then set back as the view's
 * text. Some read the view's current text, others set a given raw string first, and many return
 * the same view so calls can be chained. A search resumes at the end of each match, so matches
 * never overlap. Every span uses flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so a span does not
 * grow when text is inserted at its edges.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

public final class TextViewExtKt {

    /**
     * Resizes every occurrence of substring in the current text to the dimension's pixel size and
     * pins the rest of the text to the view's current size. Empty text, or a null or empty
     * substring, leaves the view untouched.
     */
    @NotNull
    public static final TextView setSubstringSize(@NotNull TextView this_setSubstringSize,
                                                  @Nullable String substring,
                                                  @DimenRes int substringDimensionId) {
        Intrinsics.checkNotNullParameter(this_setSubstringSize, "<this>");
        CharSequence text = this_setSubstringSize.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // An empty substring would match at every index without moving endIndex forward and loop
        // forever, so it is rejected here along with null.
        if (text.length() == 0 || substring == null || substring.length() == 0) return this_setSubstringSize;
        int i = StringsKt.indexOf(this_setSubstringSize.getText(), substring, 0, false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this_setSubstringSize.getText());
        // getTextSize() is already in pixels, so dip is false. The occurrence spans set after this
        // base span override it on their ranges.
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan((int)this_setSubstringSize.getTextSize(), false),
                0,
                this_setSubstringSize.getText().length(),
                33);
        // Example: text "ab ab" with substring "ab" gives spans [0,2) and [3,5). Searching from
        // endIndex means "aaa" with "aa" matches only at 0.
        while (i != -1) {
            int endIndex = i + substring.length();
            spannableStringBuilder.setSpan(
                    new AbsoluteSizeSpan(
                            this_setSubstringSize.getContext().getResources().getDimensionPixelSize(substringDimensionId), false),
                    i, endIndex,
                    33);
            i = StringsKt.indexOf(this_setSubstringSize.getText(), substring, endIndex, false);
        }
        this_setSubstringSize.setText(spannableStringBuilder);
        return this_setSubstringSize;
    }

    /**
     * Appends text as a separate piece, colored with the given color int and sized from the
     * dimension resource. Text already in the view keeps its spans, and null or empty text appends
     * nothing.
     */
    @NotNull
    public static final TextView appendColoredSized(
            @NotNull TextView this_appendColoredSized,
            @Nullable CharSequence text, @ColorInt int foreground, @DimenRes int dimensionId) {
        Intrinsics.checkNotNullParameter(this_appendColoredSized, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(foreground);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(this_appendColoredSized.getContext().getResources().getDimensionPixelSize(dimensionId), false);
            spannableStringBuilder.setSpan(colorSpan, 0, text.length(), 33);
            spannableStringBuilder.setSpan(absoluteSizeSpan, 0, text.length(), 33);
            this_appendColoredSized.append(spannableStringBuilder);
        }
        return this_appendColoredSized;
    }

    /**
     * Same as appendColoredSized but only applies the color, so the piece keeps the view's text
     * size.
     */
    @NotNull
    public static final TextView appendColored(@NotNull TextView this_appendColored, @Nullable String text, final int foreground) {
        Intrinsics.checkNotNullParameter(this_appendColored, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(foreground), 0, text.length(), 33);
            this_appendColored.append(spannableStringBuilder);
        }
        return this_appendColored;
    }

    /**
     * Appends text at the dimension resource's pixel size without changing its color.
     */
    @NotNull
    public static final TextView appendSized(@NotNull TextView this_appendSized, @Nullable String text, @DimenRes final int dimensionId) {
        Intrinsics.checkNotNullParameter(this_appendSized, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(this_appendSized.getContext().getResources().getDimensionPixelSize(dimensionId), false), 0, text.length(), 33);
            this_appendSized.append(spannableStringBuilder);
        }
        return this_appendSized;
    }

    /**
     * True for null or zero-length text; whitespace counts as content.
     */
    public static final boolean isTextEmpty(@NotNull TextView this_isTextEmpty) {
        Intrinsics.checkNotNullParameter(this_isTextEmpty, "<this>");
        CharSequence text = this_isTextEmpty.getText();
        return (text == null || text.length() == 0);
    }

    /**
     * Replaces the text with str and colors [start, end) with the color resource, resolved through
     * ContextCompat. toString() drops any spans str carried. The range must lie within str, or
     * setSpan throws.
     */
    public static final void setColorRange(@NotNull TextView this_setColorRange, @NotNull CharSequence str,
                                           final int start, final int end, @ColorRes final int color) {
        Intrinsics.checkNotNullParameter(this_setColorRange, "<this>");
        Intrinsics.checkNotNullParameter(str, "str");
        SpannableStringBuilder ssb = new SpannableStringBuilder(str.toString());
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this_setColorRange.getContext(), color)),
                start, end, 33);
        this_setColorRange.setText(ssb);
    }

    /**
     * Like setColorRange, but keeps the view's current text and adds the color on [start, end).
     */
    public static final void setColorRangeOnText(@NotNull TextView this_setColorRangeOnText,
                                                 final int start, final int end, @ColorRes final int color) {
        Intrinsics.checkNotNullParameter(this_setColorRangeOnText, "<this>");
        // Building from the current CharSequence keeps any spans it already has, so earlier
        // styling survives.
        SpannableStringBuilder ssb = new SpannableStringBuilder(this_setColorRangeOnText.getText());
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this_setColorRangeOnText.getContext(), color)),
                start, end, 33);
        this_setColorRangeOnText.setText(ssb);
    }

    /**
     * Colors every non-overlapping occurrence of substring in the current text and keeps the
     * text's existing spans. Example: "a-b-a" with "a" colors [0,1) and [4,5).
     */
    @NotNull
    public static final TextView setColorForSubstring(@NotNull TextView this_setColorForSubstring, @Nullable String substring, @ColorInt final int color) {
        Intrinsics.checkNotNullParameter(this_setColorForSubstring, "<this>");

        CharSequence text = this_setColorForSubstring.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Null or empty substring is rejected for the same reason as in setSubstringSize: an empty
        // match would never advance.
        if (text.length() == 0 || substring == null || substring.length() == 0) return this_setColorForSubstring;

        int i = StringsKt.indexOf(this_setColorForSubstring.getText(), substring, 0, false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this_setColorForSubstring.getText());
        while (i != -1) {
            int endIndex = i + substring.length();
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(color),
                    i, endIndex, 33);
            i = StringsKt.indexOf(this_setColorForSubstring.getText(), substring, endIndex, false);
        }
        this_setColorForSubstring.setText(spannableStringBuilder);
        return this_setColorForSubstring;
    }

    /**
     * Same search as setColorForSubstring, but each occurrence gets both a bold StyleSpan and the
     * color.
     */
    @NotNull
    public static final TextView setBoldColorForSubstring(@NotNull TextView this_setBoldColorForSubstring, @Nullable String substring, @ColorInt final int color) {
        Intrinsics.checkNotNullParameter(this_setBoldColorForSubstring, "<this>");
        CharSequence text = this_setBoldColorForSubstring.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() == 0 || substring == null || substring.length() == 0) return this_setBoldColorForSubstring;

        int i = StringsKt.indexOf(this_setBoldColorForSubstring.getText(), substring, 0, false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this_setBoldColorForSubstring.getText());
        while (i != -1) {
            int endIndex = i + substring.length();
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    i, endIndex, 33);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(color),
                    i, endIndex, 33);
            i = StringsKt.indexOf(this_setBoldColorForSubstring.getText(), substring, endIndex, false);
        }
        this_setBoldColorForSubstring.setText(spannableStringBuilder);
        return this_setBoldColorForSubstring;
    }

    /**
     * Shows raw with one part sized differently: from just after the first start marker up to the
     * first end marker. Without invert, that part takes the dimension size and the rest keeps the
     * view's size. With invert it is the other way round.
     */
    public static final void setTextWithSizedParts(@NotNull TextView this_setTextWithSizedParts, @Nullable String raw,
                                                   @DimenRes final int activeDimensionId, boolean invert,
                                                   @NotNull String start, @NotNull String end) {
        Intrinsics.checkNotNullParameter(this_setTextWithSizedParts, "<this>");
        Intrinsics.checkNotNullParameter(start, "startStr");
        Intrinsics.checkNotNullParameter(end, "endStr");
        // Setting raw before the early return means null or empty input still clears the view.
        this_setTextWithSizedParts.setText(raw);
        if (raw == null || raw.length() == 0) return;
        CharSequence text = this_setTextWithSizedParts.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Only the first occurrence of each marker is used.
        int startIndex = StringsKt.indexOf(text, start, 0, false);
        CharSequence text2 = this_setTextWithSizedParts.getText();
        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
        int endIndex = StringsKt.indexOf(text2, end, 0, false);
        // the sized part begins one character after the start marker
        if (startIndex == -1) startIndex = 0;
        else startIndex += 1;
        // A missing marker widens the part to the start or end of the text. Example: raw "x12.50"
        // with start "x" and end "." gives startIndex 1 and endIndex 3, so the part is "12". With
        // neither marker found, the part covers all six characters.
        if (endIndex == -1) endIndex = raw.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(this_setTextWithSizedParts.getText());
        AbsoluteSizeSpan sizedSpan = new AbsoluteSizeSpan(this_setTextWithSizedParts.getContext().getResources().getDimensionPixelSize(activeDimensionId), false);
        AbsoluteSizeSpan unSizedSpan = new AbsoluteSizeSpan((int)this_setTextWithSizedParts.getTextSize(), false);
        // The whole-text span is set first, so the span on [startIndex, endIndex) set after it
        // overrides it there.
        if (invert) {
            ssb.setSpan(
                    sizedSpan,
                    0,
                    this_setTextWithSizedParts.getText().length(),
                    33);
            ssb.setSpan(
                    unSizedSpan,
                    startIndex,
                    endIndex,
                    33);
        } else {
            ssb.setSpan(
                    unSizedSpan,
                    0,
                    this_setTextWithSizedParts.getText().length(),
                    33);
            ssb.setSpan(
                    sizedSpan,
                    startIndex,
                    endIndex,
                    33);
        }

        this_setTextWithSizedParts.setText(ssb);
    }

    // Fills in the default arguments chosen by the bits of the mask
    public static void setTextWithSizedPartsDefault(
            TextView this_setTextWithSizedParts,
            String raw,
            int activeDimensionId,
            boolean invert,
            String start,
            String end,
            int n,
            Object obj) {
        // Bit 4 resets invert to false, bit 8 uses the default start marker, and bit 16 sets the
        // end marker to ".". Example: n = 24 keeps the caller's invert but replaces both markers.
        if ((n & 4) != 0) {
            invert = false;
        }
        if ((n & 8) != 0) {
            start = "\u00a5";
        }
        if ((n & 16) != 0) {
            end = ".";
        }
        setTextWithSizedParts(this_setTextWithSizedParts, raw, activeDimensionId, invert, start, end);
    }

    // Fills in the default argument chosen by the bits of the mask
    public static void highlightPartsDefault(
            TextView this_highlightParts,
            String raw,
            String substring,
            int color,
            int size,
            boolean flip,
            int n,
            Object obj) {
        // Only bit 16 is checked, and it resets flip to false. size is forwarded as the dimension
        // resource id.
        if ((n & 16) != 0) {
            flip = false;
        }
        highlightParts(this_highlightParts, raw, substring, color, size, flip);
    }

    /**
     * Sets raw as the text with every occurrence of substring standing out. Without flip,
     * occurrences get the color and dimension size over a base at the view's size. With flip, the
     * whole text gets the color and dimension size, and occurrences go back to the view's default
     * color and current size. Null or empty raw or substring returns without touching the view.
     */
    public static final void highlightParts(
            @NotNull TextView this_highlightParts,
            @Nullable String raw,
            @Nullable String substring,
            @ColorInt int color,
            @DimenRes int dimensionId, boolean flip) {
        Intrinsics.checkNotNullParameter(this_highlightParts, "<this>");

        if (raw == null || raw.length() == 0 || substring == null || substring.length() == 0) return;
        int i = StringsKt.indexOf(raw, substring, 0, false);
        SpannableStringBuilder ssb = new SpannableStringBuilder(raw);
        if (flip) {
            AbsoluteSizeSpan sizedSpan = new AbsoluteSizeSpan(this_highlightParts.getContext().getResources().getDimensionPixelSize(dimensionId), false);
            ssb.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    raw.length(),
                    33);
            ssb.setSpan(
                    sizedSpan,
                    0,
                    raw.length(),
                    33);
        } else {
            AbsoluteSizeSpan unSizedSpan = new AbsoluteSizeSpan((int)this_highlightParts.getTextSize(), false);
            ssb.setSpan(
                    unSizedSpan,
                    0,
                    raw.length(),
                    33);
        }

        while (i != -1) {
            int endIndex = i + substring.length();
            // The occurrence styles reverse with flip: the default color of the view's
            // ColorStateList and its pixel text size undo the whole-text spans set above.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(!flip ? color : this_highlightParts.getTextColors().getDefaultColor());
            AbsoluteSizeSpan absoluteSpan = new AbsoluteSizeSpan(!flip ? this_highlightParts.getContext().getResources().getDimensionPixelSize(dimensionId) : (int)this_highlightParts.getTextSize(), false);
            ssb.setSpan(
                    foregroundSpan,
                    i,
                    endIndex,
                    33);
            ssb.setSpan(
                    absoluteSpan,
                    i,
                    endIndex,
                    33);
            i = StringsKt.indexOf(raw, substring, endIndex, false);
        }

        this_highlightParts.setText(ssb);
    }

    /**
     * Unlike highlightParts, this sets raw first, so null or empty raw or substring still updates
     * the view, just without size spans. Each occurrence then gets the dimension's pixel size.
     */
    public static final void setSizeForSubstring(@NotNull TextView this_setSizeForSubstring,
                                                 @Nullable CharSequence raw,
                                                 @Nullable String substring,
                                                 @DimenRes int dimensionId) {
        Intrinsics.checkNotNullParameter(this_setSizeForSubstring, "<this>");
        this_setSizeForSubstring.setText(raw);
        if (raw == null || raw.length() == 0 || substring == null || substring.length() == 0) return;
        int i = StringsKt.indexOf(raw, substring, 0, false);
        SpannableStringBuilder ssb = new SpannableStringBuilder(raw);
        while (i != -1) {
            int endIndex = i + substring.length();
            ssb.setSpan(
                    new AbsoluteSizeSpan(
                            this_setSizeForSubstring.getContext().getResources().getDimensionPixelSize(dimensionId), false),
                    i, endIndex,
                    33);
            i = StringsKt.indexOf(raw, substring, endIndex, false);
        }
        this_setSizeForSubstring.setText(ssb);
    }

    /**
     * Compares plain string content only, so differences in spans or styling are ignored.
     */
    public static final boolean isSameText(@NotNull TextView this_isSameText, @NotNull TextView tv) {
        Intrinsics.checkNotNullParameter(this_isSameText, "<this>");
        Intrinsics.checkNotNullParameter(tv, "tv");
        return Intrinsics.areEqual(this_isSameText.getText().toString(), tv.getText().toString());
    }

    /**
     * setFlags replaces every paint flag with the underline flag, which clears others such as
     * strike-through; anti-aliasing is then turned back on.
     */
    @Nullable
    public static final TextView underline(@NotNull TextView this_underline) {
        Intrinsics.checkNotNullParameter(this_underline, "<this>");
        this_underline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this_underline.getPaint().setAntiAlias(true);
        return this_underline;
    }

    /**
     * Same as underline but with strike-through. Calling one after the other leaves only the later
     * flag set.
     */
    @Nullable
    public static final TextView strikeThrough(@NotNull TextView this_strikeThrough) {
        Intrinsics.checkNotNullParameter(this_strikeThrough, "<this>");
        this_strikeThrough.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this_strikeThrough.getPaint().setAntiAlias(true);
        return this_strikeThrough;
    }

    /**
     * Fake bold thickens strokes on the paint without changing the typeface, and invalidate()
     * makes the view redraw with it.
     */
    @Nullable
    public static final TextView setBold(@NotNull TextView this_setBold, boolean bold) {
        Intrinsics.checkNotNullParameter(this_setBold, "<this>");
        this_setBold.getPaint().setFakeBoldText(bold);
        this_setBold.invalidate();
        return this_setBold;
    }

    /**
     * Formats the string resource with subString, using "" for null, then colors every occurrence
     * of subString in the result. Example: a resource "%1$s left" with "5" shows "5 left" with "5"
     * colored. A null or empty subString leaves the text uncolored.
     */
    @NotNull
    public static final TextView setFormattedText(
            @NotNull TextView this_setFormattedText,
            @StringRes int stringResId,
            @Nullable String subString,
            @ColorInt final int color) {
        Intrinsics.checkNotNullParameter(this_setFormattedText, "<this>");
        String string = this_setFormattedText.getContext().getString(stringResId, subString == null ? "" : subString);
        this_setFormattedText.setText(string);
        setColorForSubstring(this_setFormattedText, subString, color);
        return this_setFormattedText;
    }

    /**
     * Sets text, then colors occurrences of subString through setColorForSubstring, which leaves
     * the text plain when either is empty.
     */
    @NotNull
    public static final TextView setTextWithHighlight(
            @NotNull TextView this_setTextWithHighlight, @Nullable String text, @Nullable String subString,
            @ColorInt int color) {
        Intrinsics.checkNotNullParameter(this_setTextWithHighlight, "<this>");
        this_setTextWithHighlight.setText(text);
        setColorForSubstring(this_setTextWithHighlight, subString, color);
        return this_setTextWithHighlight;
    }

    /**
     * Makes every occurrence of each entry in clickText clickable, drawn in color without
     * underline. A click passes the matched entry to clickListener. Null raw clears the text.
     */
    public static final void setClickableParts(
            @NotNull TextView this_setClickableParts,
            @ColorInt int color, @Nullable String raw, @NotNull String[] clickText,
            @NotNull Function1<? super String, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(this_setClickableParts, "<this>");
        Intrinsics.checkNotNullParameter(clickText, "clickText");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        if (raw == null) {
            this_setClickableParts.setText("");
            return;
        }
        // The transparent highlight avoids a colored background on pressed spans. A movement
        // method is needed for touches on the text to reach ClickableSpan.onClick.
        this_setClickableParts.setHighlightColor(Color.TRANSPARENT);
        this_setClickableParts.setMovementMethod(new LinkTouchMovementMethod());
        SpannableStringBuilder ssb = new SpannableStringBuilder(raw);
        for (String clickPart : clickText) {
            // Empty entries are skipped because their search would never advance. Entries may
            // overlap one another, and each match gets its own span.
            int i = clickPart.length() == 0 ? -1 : StringsKt.indexOf(raw, clickPart, 0, false);
            while (i != -1) {
                int endIndex = i + clickPart.length();
                ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NotNull View widget) {
                                    Intrinsics.checkNotNullParameter(widget, "widget");
                                    // Each span captures its own clickPart, so a click reports the
                                    // entry that span covers.
                                    clickListener.invoke(clickPart);
                                }

                                @Override
                                public void updateDrawState(@NotNull TextPaint ds) {
                                    Intrinsics.checkNotNullParameter(ds, "ds");
                                    // Replaces the default link color and underline taken from the
                                    // draw state.
                                    ds.setColor(color);
                                    ds.setUnderlineText(false);
                                }
                            },
                        i, endIndex, 33);
                i = StringsKt.indexOf(raw, clickPart, endIndex, false);
            }
        }
        this_setClickableParts.setText(ssb);
    }

    /**
     * Sets raw with every occurrence of substring colored. With null or empty raw or substring, it
     * sets raw plainly and returns.
     */
    @NotNull
    public static final TextView setSubstringColor(@NotNull TextView this_setSubstringColor, @Nullable CharSequence raw,
                                                   @Nullable String substring, @ColorInt final int color) {
        Intrinsics.checkNotNullParameter(this_setSubstringColor, "<this>");
        if (raw == null || raw.length() == 0 || substring == null || substring.length() == 0) {
            this_setSubstringColor.setText(raw);
            return this_setSubstringColor;
        }
        int i = StringsKt.indexOf(raw, substring, 0, false);
        SpannableStringBuilder ssb = new SpannableStringBuilder(raw);
        while (i != -1) {
            int endIndex = i + substring.length();
            ssb.setSpan(new ForegroundColorSpan(color),
                    i, endIndex, 33);
            i = StringsKt.indexOf(raw, substring, endIndex, false);
        }
        this_setSubstringColor.setText(ssb);
        return this_setSubstringColor;
    }
}
