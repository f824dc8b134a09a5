/*
 * Draws the loaded image first, then adds what the flags ask for: a half-transparent black
 * rectangle over the whole view, then the percent as centred white text. Each setter invalidates
 * the view, so its change shows on the next draw.
 */
package com.prilara.im.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a media message in its chat bubble (the chat rows size it and load it); while it uploads, a shadow
 * over it and the percent sent.
 */
public class BubbleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int percent;
    private boolean progressVisible;
    private boolean shadowVisible;

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public void setProgressVisible(boolean visible) {
        progressVisible = visible;
        invalidate();
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowVisible) {
            // Black at half alpha, so the image stays visible under the shadow.
            paint.setColor(0x80000000);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        if (progressVisible) {
            paint.setColor(Color.WHITE);
            // 14 scaled pixels, so the text follows the user's font size setting.
            paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
            paint.setTextAlign(Paint.Align.CENTER);
            // The y given is the text's baseline, so the digits sit just above the centre; percent
            // is drawn as given, with no clamping to 0–100.
            canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
