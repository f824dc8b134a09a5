// Stand-in (stubs/) for FlycoRoundView's RoundFrameLayout (not served): a FrameLayout whose solid background gets rounded corners.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundBackground.apply(this);
    }
}
