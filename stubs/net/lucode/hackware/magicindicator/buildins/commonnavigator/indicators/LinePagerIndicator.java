/*
 * Stand-in (stubs/) for the MagicIndicator library: a rounded line under the selected tab. Mode
 * MODE_WRAP_CONTENT (1) and MODE_EXACTLY (2) are drawn as MODE_MATCH_EDGE (0): the tab's width.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<int[]> positions = new ArrayList<>();
    private int mode;
    private float roundRadius;
    private float yOffset;
    private float lineHeight;
    private float lineWidth;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Ignored: the line jumps to the tab at position and never slides with positionOffset as the
     * library's does.
     */
    public void setStartInterpolator(Interpolator interpolator) {
    }

    public void setEndInterpolator(Interpolator interpolator) {
    }

    /**
     * Only the first colour is used; the library blends the colours given for neighbouring tabs.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /** The line's width in mode 2 (exactly); in the other modes the line spans the tab. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    public void onPositionDataProvide(List<int[]> positions) {
        this.positions = positions;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position < 0 || position >= positions.size()) return;
        int[] p = positions.get(position);
        float bottom = getHeight() - yOffset;
        if (mode == 2) {
            float center = (p[0] + p[1]) / 2f;
            line.set(center - lineWidth / 2, bottom - lineHeight, center + lineWidth / 2, bottom);
        } else {
            line.set(p[0], bottom - lineHeight, p[1], bottom);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
