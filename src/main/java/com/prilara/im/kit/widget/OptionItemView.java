package com.prilara.im.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a clickable line with the option's name (the content description) and a description text
 * that shows the option's current value.
 */
public class OptionItemView extends LinearLayout {
    private final TextView descView;
    private final TextView redDotView;
    private ImageView endImageView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The layout's content description names the option, shown first.
        if (getContentDescription() != null) {
            TextView titleView = new TextView(context);
            titleView.setText(getContentDescription());
            titleView.setPadding(0, 0, 24, 0);
            addView(titleView);
        }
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

    /** The image at the row's end (a portrait), added on the first call. */
    public ImageView getEndImageView() {
        if (endImageView == null) {
            endImageView = new ImageView(getContext());
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            addView(endImageView, new LayoutParams(size, size));
        }
        return endImageView;
    }

    public void setDesc(CharSequence desc) {
        descView.setText(desc);
    }
}
