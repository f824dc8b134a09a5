/*
 * Row widget holding an icon, a label and a value, inflated from one layout. init reads optional
 * XML attributes for label text, value text, value colour and icon. The setters and the public
 * view fields let callers change the row after that.
 */
package com.prilara.im.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.prilara.im.base.R;

public class LabeledValueLayoutView extends LinearLayout {

    public TextView labelView;
    public TextView valueView;
    public ImageView iconView;

    public LabeledValueLayoutView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * With null attrs (the code-only constructor), the three views keep what the inflated layout
     * gives them.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.labeledValueLayout, this);
        iconView = findViewById(R.id.labeledIcon);
        labelView = findViewById(R.id.labeledLabel);
        valueView = findViewById(R.id.labeledValue);
        if(attrs == null) {
            return;
        }

        // 解析 attrs 属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabeledValueLayout);
        // getIndexCount covers only the attributes actually set, so an attribute left out of the
        // XML leaves the layout's default untouched. For example, the icon's visibility stays as
        // inflated unless icon is given.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.LabeledValueLayout_labelText) {
                labelView.setText(typedArray.getString(index));
            } else if (index == R.styleable.LabeledValueLayout_valueText) {
                valueView.setText(typedArray.getString(index));
            } else if (index == R.styleable.LabeledValueLayout_valueColor) {
                // Only the default colour is used, so a selector's state-specific colours
                // (pressed, disabled) are not applied.
                ColorStateList stringColor = typedArray.getColorStateList(index);
                if (stringColor != null) {
                    int color = stringColor.getDefaultColor();
                    valueView.setTextColor(color);
                }
            } else if(index == R.styleable.LabeledValueLayout_icon){
                // A 0 result means the attribute did not resolve to a resource, and the icon is
                // then hidden.
                int iconId = typedArray.getResourceId(index, 0);
                if(iconId != 0){
                    iconView.setVisibility(VISIBLE);
                    iconView.setImageResource(iconId);
                } else {
                    iconView.setVisibility(GONE);
                }
            }
        }
    }

    public void setLabelStr(String label){
        labelView.setText(label);
    }

    public void setValueColor(int color){
        valueView.setTextColor(color);
    }

    /**
     * This overload keeps the text's spans, so styled parts of the value are shown.
     */
    public void setValueStr(SpannableString valueStr) {
        valueView.setText(valueStr);
    }

    public void setValueStr(String value) {
        valueView.setText(value);
    }

    public LabeledValueLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabeledValueLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LabeledValueLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
