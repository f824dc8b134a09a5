// Stand-in (stubs/) for FlycoRoundView's delegate (not served): turns a view's solid colour background into a rounded GradientDrawable.
package com.flyco.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class RoundBackground {
    private static final float RADIUS_DP = 4f;

    static void apply(View view) {
        if (!(view.getBackground() instanceof ColorDrawable)) return;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(((ColorDrawable) view.getBackground()).getColor());
        shape.setCornerRadius(RADIUS_DP * view.getResources().getDisplayMetrics().density);
        view.setBackground(shape);
    }
}
