package com.prilara.im.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a clickable line whose description text shows the option's current value.
 */
public class OptionItemView extends LinearLayout {
    private final TextView descView;
    private final TextView redDotView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        descView = new TextView(context);
        addView(descView);
        redDotView = new TextView(context);
        redDotView.setText("\u25CF");
        redDotView.setTextColor(0xFFE53935);
        redDotView.setVisibility(GONE);
        addView(redDotView);
    }

    public void setDesc(int resId) {
        descView.setText(resId);
    }

    public void setDescColor(int color) {
        descView.setTextColor(color);
    }

    /** Shows or hides the red dot that marks something new behind this row. */
    public void setRedDot(boolean show) {
        redDotView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDesc(CharSequence desc) {
        descView.setText(desc);
    }
}
