/*
 * Runs a restartable countdown on Android's CountDownTimer and reports each tick and the finish to
 * a callback, without changing the view's own text. A new start replaces any running timer;
 * cancelCountDown stops it.
 */
package com.ixviria.qxda.im.widget;

import androidx.annotation.Nullable;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountDownTextView extends AppCompatTextView {
    public interface CountDownCallback {
        void onFinish2(CountDownTextView textView);
        void onTick2(CountDownTextView textView, long seconds);
    }

    public CountDownTimer timer;
    public long tickInterval = 1000L;
    public CountDownCallback callback;

    public void startCountDown(long seconds) {
        // Cancelling first keeps a restart from leaving the old timer still firing callbacks.
        if (timer != null) timer.cancel();

        // Seconds become milliseconds here, so 5 gives 5000 ms; tickInterval is read only at
        // start, so changing it affects the next countdown.
        timer = new CountDownTimer(seconds * 1000L, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left reports 4 seconds.
                if (callback != null)
                    callback.onTick2(CountDownTextView.this, millisUntilFinished / 1000L);
            }

            @Override
            public void onFinish() {
                if (callback != null)
                    callback.onFinish2(CountDownTextView.this);
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        // Does nothing before the first start.
        if (timer != null) timer.cancel();
    }

    public CountDownCallback getCallback() {
        return callback;
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
