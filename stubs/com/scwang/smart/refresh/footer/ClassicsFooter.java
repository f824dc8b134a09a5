/* Stand-in (stubs/) for SmartRefreshLayout's classic footer: a spinner and a title in a row. */
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;
    private SpinnerStyle spinnerStyle = SpinnerStyle.STANDARD;
    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        // No title text is ever set, so only the spinner shows, unlike the library's footer, which
        // shows state text such as loading or finished.
        title = new TextView(context);
        addView(progress);
        addView(title);
    }

    private int px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public ClassicsFooter setAccentColorId(int colorId) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ClassicsFooter setDrawableSize(float dp) {
        progress.setLayoutParams(new LayoutParams(px(dp), px(dp)));
        return this;
    }

    public ClassicsFooter setDrawableArrowSize(float dp) {
        // There is no arrow view, so the arrow size resizes the spinner instead.
        return setDrawableSize(dp);
    }

    public ClassicsFooter setDrawableMarginRight(float dp) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = px(dp);
        progress.setLayoutParams(lp);
        return this;
    }

    public ClassicsFooter setFinishDuration(int ms) {
        finishDuration = ms;
        return this;
    }
}
