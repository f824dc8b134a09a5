/*
 * Draws a white, antialiased, stroked chevron whose dimensions all come from one size value. The
 * two-argument constructor computes the center, stroke width, paint and path, and onDraw and
 * onMeasure rely on these.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class CheckMarkView extends View {
    public int size;
    public int centerX;
    public int centerY;
    public Paint paint;
    public Path path;
    public float strokeWidth;

    public CheckMarkView(Context context) {
        super(context);
    }

    public CheckMarkView(Context context, int size) {
        this(context);
        this.size = size;
        this.centerX = size / 2;
        this.centerY = size / 2;
        // The stroke scales with size. Size 30 gives a stroke of 2, so the path runs from (2,1) to
        // (15,14) to (28,1).
        strokeWidth = size / 15f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Downward chevron across the full width, reaching down to the vertical center.
        path.moveTo(strokeWidth, strokeWidth / 2f);
        path.lineTo(centerX, centerY - strokeWidth / 2f);
        path.lineTo(size - strokeWidth, strokeWidth / 2f);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs. The view is always size wide and half as tall, for example 30
        // by 15.
        setMeasuredDimension(size, size / 2);
    }
}
