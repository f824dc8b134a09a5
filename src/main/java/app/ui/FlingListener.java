package app.ui;

import android.view.MotionEvent;

public interface FlingListener {
    /**
     * Notified of a fling event with the initial on down {@code MotionEvent}
     * and the move {@code MotionEvent} that triggered it, together with the velocity
     * along the x and y axis.
     *
     * @param sourceEvent The first down motion event that started the fling.
     * @param currentMoveEvent The move motion event that triggered the current onFling.
     * @param velocityX The velocity of this fling along the x axis.
     * @param velocityY The velocity of this fling along the y axis.
     * @return true if the event is consumed.
     */
    boolean onFling(MotionEvent sourceEvent, MotionEvent currentMoveEvent, float velocityX, float velocityY);
}
