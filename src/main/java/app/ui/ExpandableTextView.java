/*
 * Displays text clipped to a line limit with a colored "read more" link, and on a tap either
 * animates open to the full text with a "read less" link (expand type 0) or shows the full text in
 * a dialog (type 1). The constructor reads styled attributes and applies the line limit. The first
 * layout pass then captures the laid-out text, finds the collapsed prefix from the layout's line
 * ends, and rewrites the text with the link and a gradient mask. Taps go through toggleText, which
 * for type 0 flips expanded, reapplies the line limit, measures the new height and animates height
 * and mask together.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    /**
     * Alpha bounds for the foreground mask: 255 shows the fade over collapsed text, 0 hides it
     * once expanded.
     */
    public static final int MIN_ALPHA = 0;
    public static final int MAX_ALPHA = 255;

    /**
     * Property names that ObjectAnimator resolves to setMaxHeight on this view and setAlpha on the
     * foreground drawable.
     */
    public static final String PROPERTY_MAX_HEIGHT = "maxHeight";
    public static final String PROPERTY_ALPHA = "alpha";

    public static final String TAG = "ExpandableTextView";

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * While blank, every onLayout recomputes the collapsed state; once filled, that work is
     * skipped.
     */
    @NotNull
    public String fullText;

    /**
     * Prefix of fullText that fits within maxLines lines of the current layout, or all of fullText
     * when it fits.
     */
    public String collapsedVisibleText;

    @Nullable
    public CharSequence originalText = "";

    /**
     * Integer.MAX_VALUE means no limit, which makes applyMaxLines and getLineLimitedText do
     * nothing.
     */
    public int maxLines;
    /**
     * 0 expands inline with animation and 1 opens a dialog; any other value throws in
     * setEllipsizedText and toggleText.
     */
    public int expandType;

    public boolean expanded;

    @NotNull
    public CharSequence readMoreText;
    @NotNull
    public CharSequence readLessText;

    @Nullable
    public Boolean underlineText;
    @Nullable
    public Integer linkColor;
    @Nullable
    public Integer gradientColor;
    @Nullable
    public Integer animationDuration;

    /**
     * Fields get defaults before the attributes are read, and the attribute defaults are an
     * unlimited line count, 450 ms animation and a blue link.
     */
    @CallableOnly
    public ExpandableTextView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readMoreText = "Read more";
        readLessText = "Read less";
        animationDuration = 0;
        gradientColor = 0;
        fullText = "";
        underlineText = false;
        linkColor = 0;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        try {
            maxLines = a.getInt(R.styleable.ExpandableTextView_maxLines, Integer.MAX_VALUE);
            animationDuration = a.getInt(R.styleable.ExpandableTextView_animationDuration, 450);
            String readMore = a.getString(R.styleable.ExpandableTextView_readMoreText);
            readMoreText = readMore != null ? readMore : "Read more";
            String readLess = a.getString(R.styleable.ExpandableTextView_readLessText);
            readLessText = readLess != null ? readLess : "Read less";
            gradientColor = a.getColor(R.styleable.ExpandableTextView_gradientColor, 0);
            underlineText = a.getBoolean(R.styleable.ExpandableTextView_underlineText, false);
            expanded = a.getBoolean(R.styleable.ExpandableTextView_expanded, false);
            linkColor = a.getColor(R.styleable.ExpandableTextView_linkColor, Color.BLUE);
            expandType = a.getInt(R.styleable.ExpandableTextView_expandType, 0);
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }
        // Runs after the attributes are read because it depends on maxLines, expandType and
        // expanded.
        applyMaxLines();
        setOnClickListener(this);
    }

    @CallableOnly
    public ExpandableTextView(@NotNull Context context, @NotNull AttributeSet attrs) {
        this(context, attrs, R.attr.expandableTextViewStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Text this class builds itself also passes through here, so originalText then holds the
        // decorated text.
        originalText = text;
        super.setText(text, type);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only while fullText is blank, so the text is captured once; the relayout caused by the
        // rewritten text skips this block.
        if (Nilable.isBlank(fullText)) {
            fullText = getText().toString();
            collapsedVisibleText = getLineLimitedText();
            // If the whole text fits, expanded is forced true; otherwise type 1 forces false and
            // type 0 keeps the attribute value.
            expanded = isTextEqual(collapsedVisibleText) || (expandType != 1 && expanded);
            setEllipsizedText(expanded);
            setForeground(expanded);
        }
    }

    /**
     * With "Read more" (9 chars) and a 100-char prefix: readMoreLength is (9+2)*2=22, endIndex 78,
     * interval 2, expandableLength 9, giving 78 chars, "… " and the link. With a 10-char prefix,
     * endIndex is 0 and the link is cut to 8 chars.
     */
    private SpannableStringBuilder getCollapseText() {

        int readMoreLength = (int) ((readMoreText.length() + 2) * 2);
        int endIndex = Math.max(0, collapsedVisibleText.length() - readMoreLength);
        int ellipsisLength = 2;
        int interval = Integer.min(collapsedVisibleText.length(), ellipsisLength);
        int expandableLength = Integer.min(collapsedVisibleText.length() - interval, readMoreText.length());

        return new SpannableStringBuilder(collapsedVisibleText.substring(0, endIndex))
                .append("… ".substring(0, interval))
                .append(createLinkSpan(readMoreText.subSequence(0, expandableLength).toString()));
    }


    private void updateEllipsized(boolean expanded) {
        setEllipsizedText(expanded);
    }

    /**
     * Returns early until fullText is captured; otherwise picks plain, expanded or collapsed text
     * by expandType.
     */
    private void setEllipsizedText(boolean expanded) {

        if (Nilable.isBlank(fullText)) {
            return;
        }

        CharSequence resultText;

        // When the collapsed prefix already equals the shown text, fullText is shown with no link.
        if (isTextEqual(collapsedVisibleText)) {
            resultText = fullText;
        } else if (expandType == 0) {
            resultText = expanded ? getExpandText() : getCollapseText();
        } else if (expandType == 1) {
            // Type 1 stays collapsed inline because the full text is shown in a dialog instead.
            resultText = getCollapseText();
        } else {
            throw new UnsupportedOperationException("No supported expand mechanism provided for expand type[" + expandType + "]");
        }

        setText(resultText);
    }

    private void setForeground(boolean expanded) {
        // A new bottom-to-top gradient from gradientColor to transparent is created on each call,
        // so later alpha animations target this drawable.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{gradientColor, (int) 0});
        setForeground(drawable);
        getForeground().setAlpha(!expanded ? MAX_ALPHA : MIN_ALPHA);
    }

    /**
     * Full text, one space, then the "read less" link.
     */
    private SpannableStringBuilder getExpandText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText)
                .append(" ")
                .append(createLinkSpan(readLessText.toString()));

        return builder;
    }

    /**
     * Walks the layout's line ends for the first maxLines lines; e.g. maxLines 3 with ends 40, 82,
     * 120 in a 300-char text returns the first 120 chars. A line end equal to the text length
     * returns fullText early, and any exception is printed and also yields fullText.
     */
    public final String getLineLimitedText() {
        try {
            int startIndex = 0;
            int endIndex = 0;
            if (maxLines < Integer.MAX_VALUE) {

                for (int i = 0; i < maxLines; i++) {
                    endIndex = getLayout().getLineEnd(i);
                    if (endIndex == fullText.length()) {
                        return fullText;
                    }
                }

                return fullText.substring(startIndex, endIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fullText;
    }

    public final boolean isTextEqual(String compareText) {
        CharSequence text = getText();
        return Objects.equals(compareText, text);
    }

    /**
     * Both spans cover the whole string and are exclusive, so text appended next to the link does
     * not take its color or underline.
     */
    public final SpannableString createLinkSpan(String text) {
        SpannableString string = new SpannableString(text);
        string.setSpan(new ForegroundColorSpan(linkColor), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (underlineText)
            string.setSpan(new UnderlineSpan(), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * The mask alpha runs from its current value to 255 minus it, e.g. 255 to 0 while expanding
     * and 0 to 255 while collapsing, in parallel with maxHeight.
     */
    public final AnimatorSet createHeightAnimator(int start, int end) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(this, PROPERTY_MAX_HEIGHT, start, end);
        ObjectAnimator maskAnimator = ObjectAnimator.ofInt(getForeground(), PROPERTY_ALPHA, getForeground().getAlpha(), MAX_ALPHA - getForeground().getAlpha());
        set.playTogether(heightAnimator, maskAnimator);
        return set;
    }

    public final void performToggle() {
        toggleText();
    }


    /**
     * Type 0 lifts the limit when expanded, type 1 always keeps it, and other types reapply the
     * current value.
     */
    public final void applyMaxLines() {
        if (maxLines < Integer.MAX_VALUE) {
            int maxLines;
            switch (expandType) {
                case 0:
                    maxLines = expanded ? Integer.MAX_VALUE : this.maxLines;
                    break;
                case 1:
                    maxLines = this.maxLines;
                    break;
                default:
                    maxLines = getMaxLines();
                    break;
            }
            setMaxLines(maxLines);
        }
    }

    public final void toggleText() {

        // Nothing to toggle when the whole text already fits.
        if (isTextEqual(collapsedVisibleText)) {
            return;
        }

        switch (expandType) {
            case 0:
                expanded = !expanded;
                // Order matters: the old height is saved first, then the new limit and text are
                // applied before measure(), so getMeasuredHeight() gives the target height for the
                // current width.
                applyMaxLines();
                // Still the height from the last measure pass, taken before the new text is set.
                int preHeight = getMeasuredHeight();
                setEllipsizedText(expanded);
                // Exact current width and unbounded height, so the measured height is the new
                // text's natural height.
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                AnimatorSet heightAnimation = createHeightAnimator(preHeight, getMeasuredHeight());
                heightAnimation.setDuration(animationDuration);
                heightAnimation.start();
                heightAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // nothing
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // When collapsing, the collapsed text is applied once more after the
                        // height animation ends.
                        if (!expanded) {
                            updateEllipsized(expanded);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // nothing
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        // nothing
                    }
                });
                break;
            case 1:
                // The OK button has a null listener, so it only dismisses the dialog.
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setMessage(fullText)
                        .setNegativeButton(android.R.string.ok, null)
                        .show();
                break;
            default:
                throw new UnsupportedOperationException("No toggle operation provided for expand type[" + expandType + "]");
        }
    }

    /**
     * Empty holder; its single instance is the static Companion field.
     */
    public static final class Companion {

    }

    public final int getExpandType() {
        return expandType;
    }

    /**
     * The setters only store the value and return this for chaining; none reapplies the line limit
     * or rebuilds the text.
     */
    @NotNull
    public final ExpandableTextView setExpandType(int i) {
        this.expandType = i;
        return this;
    }

    @NotNull
    public final ExpandableTextView setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    @NotNull
    public final ExpandableTextView setMaxLinesCount(int i) {
        this.maxLines = i;
        return this;
    }

    @NotNull
    public final ExpandableTextView setReadMoreText(@NotNull String readMore) {
        this.readMoreText = readMore;
        return this;
    }

    @NotNull
    public final ExpandableTextView setReadLessText(@NotNull String readLess) {
        this.readLessText = readLess;
        return this;
    }

    @NotNull
    public final ExpandableTextView setAnimationDuration(int i) {
        this.animationDuration = i;
        return this;
    }

    @NotNull
    public final ExpandableTextView setUnderlineText(boolean b) {
        this.underlineText = b;
        return this;
    }

    @NotNull
    public final ExpandableTextView setLinkColor(int i) {
        this.linkColor = i;
        return this;
    }

    @NotNull
    public final ExpandableTextView setGradientColor(int i) {
        this.gradientColor = i;
        return this;
    }

    /**
     * The constructor registers this view as its own click listener, so any tap on it toggles.
     */
    @Override
    public void onClick(@Nullable View view) {
        toggleText();
    }
}
