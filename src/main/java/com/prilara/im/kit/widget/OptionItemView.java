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

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        descView = new TextView(context);
        addView(descView);
    }

    public void setDesc(CharSequence desc) {
        descView.setText(desc);
    }
}
