package com.prilara.im.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame over the camera preview: the screen is dimmed outside a centred square, whose
 * edges are drawn in white.
 */
public class QRViewfinderView extends View {
    public final Paint maskPaint = new Paint();
    public final Paint framePaint = new Paint();
    public final Rect frame = new Rect();

    public QRViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square is 5/8 of the shorter side.
        int size = Math.min(width, height) * 5 / 8;
        frame.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
