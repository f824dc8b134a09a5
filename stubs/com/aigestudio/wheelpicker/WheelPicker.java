// Stand-in (stubs/) for AigeStudio's WheelPicker (not served): a wheel of items on the platform NumberPicker.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final NumberPicker wheel;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // The listener fires on each value change while the wheel moves, not once when scrolling
        // settles as in the real WheelPicker.
        wheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null && newVal < data.size()) listener.onItemSelected(this, data.get(newVal), newVal);
        });
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        String[] labels = new String[Math.max(1, this.data.size())];
        labels[0] = "";
        for (int i = 0; i < this.data.size(); i++) labels[i] = String.valueOf(this.data.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(wheel.getValue(), labels.length - 1));
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position <= wheel.getMaxValue()) wheel.setValue(position);
    }

    public int getCurrentItemPosition() {
        return wheel.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemTextSize(int size) {
        wheel.setTextSize(size);
    }

    /**
     * Unlike AigeStudio's WheelPicker, which colours only the selected item,
     * NumberPicker.setTextColor colours every item on the wheel.
     */
    public void setSelectedItemTextColor(int color) {
        wheel.setTextColor(color);
    }

    /** The platform wheel draws its own perspective; the flag is kept for callers. */
    public void setCurved(boolean curved) {
    }
}
