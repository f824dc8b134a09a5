/*
 * Draws LETTERS in equal vertical cells and maps a touch's y to a cell, reporting each newly
 * entered cell once and a cancel when the finger lifts. touchedIndex holds the last reported cell,
 * so moving within it stays quiet.
 */
package com.prilara.im.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside a contact list: touching a letter reports it (the list scrolls there), letting go
 * cancels it. "↑" is the top, "☆" the first user, "#" names that start with no letter.
 */
public class QuickIndexBar extends View {
    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void onLetterCancel();
    }

    public static final String[] LETTERS = {"\u2191", "\u2606", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterUpdateListener listener;
    private int touchedIndex = -1;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height: at 580 px and 29 letters a cell is 20 px,
        // and the text size is 16 px unless the bar is narrower than 20 px.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are not taken and pass to the views below.
        if (listener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            listener.onLetterCancel();
            return true;
        }
        // y / height × 29 gives the cell: at y 45 of 580 the index is 2, "A". Indexes outside
        // 0–28, from a drag well past the bar's ends, are ignored; a drag just above the top
        // truncates to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
            touchedIndex = index;
            listener.onLetterUpdate(LETTERS[index]);
        }
        return true;
    }
}
